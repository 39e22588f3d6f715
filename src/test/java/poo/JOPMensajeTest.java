/*
 * Tests the JOPMensaje helpers by making each modal call on the test thread while a Swing timer
 * finds the showing dialog, records it and its JOptionPane in shared fields, and answers it on a
 * later tick. After the call returns, the tests check its result and read title, message, type and
 * owner from the recorded dialog. The 30-second rule makes a dialog nobody answers fail the test
 * instead of hanging it.
 */
package poo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public class JOPMensajeTest {

    @Rule
    public Timeout limite = Timeout.seconds(30);

    /**
     * Volatile because the timer writes these on the event thread while the test thread reads them
     * after the call returns.
     */
    private volatile JDialog dialogo;
    private volatile JOptionPane panel;

    // Makes the call and answers its dialog on each tick after the first, until the call returns
    private Object llamar(Callable<Object> llamada, Consumer<JOptionPane> respuesta) throws Exception {
        // Cleared so the first tick that sees the new dialog only records it, rather than matching
        // a dialog left from an earlier call.
        dialogo = null;
        Timer reloj = new Timer(100, e -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing()) {
                    // A dialog is answered only on the second tick that sees it, about 100 ms
                    // after it appeared; the fields keep pointing at it after the call returns,
                    // which is what comprobar reads.
                    if (w == dialogo)
                        respuesta.accept(panel);
                    dialogo = (JDialog) w;
                    // Takes the first JOptionPane found in depth-first order.
                    panel = buscar(dialogo, JOptionPane.class).get(0);
                }
        });
        reloj.start();
        try {
            return llamada.call();
        } finally {
            // Stopped even when the call throws, so the timer never answers dialogs of later
            // calls.
            reloj.stop();
        }
    }

    // All components of the given type inside c, in order
    private static <T> List<T> buscar(Container c, Class<T> tipo) {
        // Depth-first: a match is added before anything inside it, so list positions follow the
        // component tree.
        List<T> lista = new ArrayList<>();
        for (Component h : c.getComponents()) {
            if (tipo.isInstance(h))
                lista.add(tipo.cast(h));
            if (h instanceof Container)
                lista.addAll(buscar((Container) h, tipo));
        }
        return lista;
    }

    private static Consumer<JOptionPane> boton(int i) {
        // Index counts buttons in depth-first order; the tests treat 0 as OK or Yes and 1 as
        // Cancel or No.
        return p -> buscar(p, JButton.class).get(i).doClick();
    }

    /**
     * Acts like closing the window from its title bar; pregunta then returns CLOSED_OPTION.
     */
    private final Consumer<JOptionPane> cerrar = p -> dialogo.dispatchEvent(new WindowEvent(dialogo, WindowEvent.WINDOW_CLOSING));

    private void comprobar(String titulo, String mensaje, int tipo) {
        assertEquals(titulo, dialogo.getTitle());
        assertEquals(mensaje, panel.getMessage());
        assertEquals(tipo, panel.getMessageType());
    }

    @Test
    public void pedirDevuelveElTextoYNullAlCancelar() throws Exception {
        assertEquals("42", llamar(() -> JOPMensaje.pedir(null, "Edad"), p -> {
            buscar(p, JTextField.class).get(0).setText("42");
            boton(0).accept(p);
        }));
        assertNull(llamar(() -> JOPMensaje.pedir(null, "Edad"), boton(1)));
    }

    @Test
    public void errorMuestraTituloMensajeYTipo() throws Exception {
        // Executors.callable wraps the void helper into a Callable that returns null.
        llamar(Executors.callable(() -> JOPMensaje.error(null, "Falla")), boton(0));
        comprobar("Mensaje de Error", "Falla", JOptionPane.ERROR_MESSAGE);
    }

    @Test
    public void exitoMuestraTituloMensajeYTipo() throws Exception {
        llamar(Executors.callable(() -> JOPMensaje.exito(null, "Listo")), boton(0));
        comprobar("Mensaje de éxito", "Listo", JOptionPane.INFORMATION_MESSAGE);
    }

    @Test
    public void preguntaDevuelveSiNoOCerrado() throws Exception {
        assertEquals(JOptionPane.YES_OPTION, llamar(() -> JOPMensaje.pregunta(null, "Seguro"), boton(0)));
        comprobar("Mensaje de pregunta", "Seguro", JOptionPane.QUESTION_MESSAGE);
        // The panel field still holds the first pregunta's pane, since the check runs before the
        // next call.
        assertEquals(JOptionPane.YES_NO_OPTION, panel.getOptionType());
        assertEquals(JOptionPane.NO_OPTION, llamar(() -> JOPMensaje.pregunta(null, "Seguro"), boton(1)));
        assertEquals(JOptionPane.CLOSED_OPTION, llamar(() -> JOPMensaje.pregunta(null, "Seguro"), cerrar));
    }

    @Test
    public void elDuenoEsElPadreOLaVentanaComun() throws Exception {
        JFrame ventana = new JFrame();
        JPanel contenido = new JPanel();
        ventana.add(contenido);
        JDialog padre = new JDialog();
        List<Consumer<Object>> ayudantes = Arrays.asList(c -> JOPMensaje.pedir(c, "m"),
                c -> JOPMensaje.error(c, "m"), c -> JOPMensaje.exito(c, "m"), c -> JOPMensaje.pregunta(c, "m"));
        // Pairs of argument and expected owner: content inside a frame resolves to that frame, a
        // dialog to itself, null and a non-component to the shared root frame; all four helpers
        // run against all five cases.
        Object[][] casos = { { ventana, ventana }, { contenido, ventana }, { padre, padre },
                { null, JOptionPane.getRootFrame() }, { "otro", JOptionPane.getRootFrame() } };
        for (Consumer<Object> ayudante : ayudantes)
            for (Object[] caso : casos) {
                llamar(Executors.callable(() -> ayudante.accept(caso[0])), cerrar);
                assertSame(caso[1], dialogo.getOwner());
            }
    }
}
