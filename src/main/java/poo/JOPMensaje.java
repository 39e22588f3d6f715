/*
 * Static helpers that show modal Swing dialogs for text input, error messages, success messages
 * and yes/no questions, each built on JOptionPane. Every method uses the same dispatch: if the
 * given object is a JFrame, JPanel or JDialog it becomes the dialog's parent, otherwise null is
 * passed. The class keeps no state, so the methods can be called in any order.
 */
package poo;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class JOPMensaje {

    /**
     * @return String, debe castearse para INT o whatever
     */
    public static String pedir(Object componente, String mensaje) {
        // Any object other than these three, including null, falls to the last branch, where
        // JOptionPane centers the dialog on its default frame. The result is null when the user
        // cancels or closes the dialog, so callers converting it to a number must check for null
        // first.
        if (componente instanceof JFrame) {
            return JOptionPane.showInputDialog((JFrame) componente, mensaje);
        } else if (componente instanceof JPanel) {
            return JOptionPane.showInputDialog((JPanel) componente, mensaje);
        } else if (componente instanceof JDialog) {
            return JOptionPane.showInputDialog((JDialog) componente, mensaje);
        } else
            return JOptionPane.showInputDialog(null, mensaje);
    }

    /**
     * Blocks until the user dismisses the dialog, which is titled "Mensaje de Error" and shows the
     * error icon.
     */
    public static void error(Object componente, String mensaje) {
        if (componente instanceof JFrame) {
            JOptionPane.showMessageDialog((JFrame) componente, mensaje, "Mensaje de Error", JOptionPane.ERROR_MESSAGE);
        } else if (componente instanceof JPanel) {
            JOptionPane.showMessageDialog((JPanel) componente, mensaje, "Mensaje de Error", JOptionPane.ERROR_MESSAGE);
        } else if (componente instanceof JDialog) {
            JOptionPane.showMessageDialog((JDialog) componente, mensaje, "Mensaje de Error", JOptionPane.ERROR_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(null, mensaje, "Mensaje de Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Same dispatch as error, but uses the information icon and a success title.
     */
    public static void exito(Object componente, String mensaje) {
        if (componente instanceof JFrame) {
            JOptionPane.showMessageDialog((JFrame) componente, mensaje, "Mensaje de éxito",
                    JOptionPane.INFORMATION_MESSAGE);
        } else if (componente instanceof JPanel) {
            JOptionPane.showMessageDialog((JPanel) componente, mensaje, "Mensaje de éxito",
                    JOptionPane.INFORMATION_MESSAGE);
        } else if (componente instanceof JDialog) {
            JOptionPane.showMessageDialog((JDialog) componente, mensaje, "Mensaje de éxito",
                    JOptionPane.INFORMATION_MESSAGE);
        } else
            JOptionPane.showMessageDialog(null, mensaje, "Mensaje de éxito",
                    JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Returns JOptionPane.YES_OPTION (0), NO_OPTION (1), or CLOSED_OPTION (-1) when the window is
     * closed without a choice.
     */
    public static int pregunta(Object componente, String mensaje) {
        if (componente instanceof JFrame) {
            return JOptionPane.showConfirmDialog((JFrame) componente, mensaje, "Mensaje de pregunta",
                    JOptionPane.YES_NO_OPTION);
        } else if (componente instanceof JPanel) {
            return JOptionPane.showConfirmDialog((JPanel) componente, mensaje, "Mensaje de pregunta",
                    JOptionPane.YES_NO_OPTION);
        } else if (componente instanceof JDialog) {
            return JOptionPane.showConfirmDialog((JDialog) componente, mensaje, "Mensaje de pregunta",
                    JOptionPane.YES_NO_OPTION);
        } else
            return JOptionPane.showConfirmDialog(null, mensaje, "Mensaje de pregunta", JOptionPane.YES_NO_OPTION);
    }
}
