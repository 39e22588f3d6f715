/*
 * Shows a 400x300 window, asks for a value over it, reports an error for empty text or, after a
 * Yes confirmation, a success message. A cancelled prompt shows nothing more.
 */
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import poo.JOPMensaje;

/** A calling program: asks for a value over its window. */
public class Ejemplo {

    public static void main(String[] args) {
        JFrame ventana = new JFrame("Ejemplo");
        ventana.setSize(400, 300);
        ventana.setVisible(true);
        String valor = JOPMensaje.pedir(ventana, "Escribe un valor");
        // null: cancelled
        if (valor != null) {
            if (valor.isEmpty()) {
                JOPMensaje.error(ventana, "No escribiste nada");
            } else if (JOPMensaje.pregunta(ventana, "Confirmas " + valor + "?") == JOptionPane.YES_OPTION) {
                JOPMensaje.exito(ventana, "Guardado: " + valor);
            }
        }
        // Reached after cancel, empty text, No or success alike, so the window is always released.
        ventana.dispose();
    }
}
