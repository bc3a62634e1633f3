/*
 * Lets tests start the program and press its controls from the test thread while replying to each
 * modal dialog as it appears. start installs the exit trap, runs main and waits for the new main
 * window. click and run post the work to the event thread and leave the waiting to answer. answer
 * polls every 50 ms for up to 30 seconds and gives each new modal dialog the next answer in order.
 * It fails on a dialog with no answer left, and on answers left unused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.security.Permission;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Test-only driver of the started program. An exit trap keeps this JVM alive when the trial timer (ExitTimer) or a
 * handler on the event thread calls System.exit; clicks run on the event thread and the modal dialogs they open get
 * the given answers in turn: an Integer for a JOptionPane, a File for a JFileChooser, a Consumer for any other dialog.
 */
final class FrameDriver {

    /**
     * Allows every permission. It vetoes an exit from the ExitTimer thread outright, and an exit
     * from the event thread after recording its code in status. Exits from any other thread pass.
     */
    static final class ExitTrap extends SecurityManager {
        /**
         * Volatile because it is written on the event thread and read by the test thread.
         */
        volatile Integer status;

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int code) {
            if (Thread.currentThread() instanceof ExitTimer)
                throw new SecurityException("trial exit");
            if (EventQueue.isDispatchThread()) {
                status = code;
                throw new SecurityException("exit " + code);
            }
        }
    }

    /**
     * One shared trap, so a test can read the code of the last vetoed exit after a click.
     */
    static final ExitTrap TRAP = new ExitTrap();

    private FrameDriver() {
    }

    /** Runs PTScripter.main, answers its start message and returns the main window it leaves. */
    static MainFrame start() throws Exception {
        System.setSecurityManager(TRAP);
        // Recorded so the wait below can tell a new window from one left by an earlier start.
        MainFrame before = PTScripter.frame;
        PTScripter.main(new String[0]);
        // The start shows exactly one modal message before its window appears; it is answered with
        // OK.
        answer(() -> PTScripter.frame != before && PTScripter.frame.isShowing(), JOptionPane.OK_OPTION);
        return PTScripter.frame;
    }

    /** Clicks the button on the event thread, answering the dialogs; returns what the handler threw, or null. */
    static Throwable click(AbstractButton button, Object... answers) throws Exception {
        return run(() -> button.doClick(0), answers);
    }

    /** Runs the action on the event thread, answering the dialogs; returns what it threw, or null. */
    static Throwable run(Runnable action, Object... answers) throws Exception {
        // Both are set on the event thread and polled by answer on this thread, hence the atomics.
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        EventQueue.invokeLater(() -> {
            try {
                action.run();
            }
            catch (Throwable t) {
                thrown.set(t);
            }
            // Set even when the action threw, so answer stops waiting in either case.
            done.set(true);
        });
        answer(done::get, answers);
        return thrown.get();
    }

    /** Answers the dialogs that show until the condition holds; every answer must be used. */
    static void answer(BooleanSupplier until, Object... answers) throws Exception {
        // Identity set of the dialogs already answered, so a dialog still showing at the next poll
        // does not get a second answer.
        Set<Window> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        int next = 0;
        for (long end = System.currentTimeMillis() + 30000; !until.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end)
                fail("timed out; answers used: " + next);
            for (Window w : Window.getWindows()) {
                if (w instanceof Dialog && ((Dialog) w).isModal() && w.isShowing() && seen.add(w)) {
                    // Answers are handed out in the order the dialogs are found. Past the end,
                    // null makes reply just dispose the dialog, and then the test fails.
                    Object a = next < answers.length ? answers[next++] : null;
                    // Replied on the event thread, which keeps dispatching events while a modal
                    // dialog is open.
                    EventQueue.invokeLater(() -> reply((Dialog) w, a));
                    if (a == null)
                        fail("unexpected dialog " + w.getClass().getName());
                }
            }
        }
        // An answer left over means that an expected dialog never appeared.
        assertEquals("answers used", answers.length, next);
    }

    @SuppressWarnings("unchecked")
    private static void reply(Dialog d, Object a) {
        // The cast to Consumer<Dialog> is unchecked, and callers pass consumers of particular
        // dialog types. The dialog is disposed after the consumer even when the consumer throws.
        if (a instanceof Consumer) {
            try {
                ((Consumer<Dialog>) a).accept(d);
            }
            finally {
                d.dispose();
            }
        }
        else if (a instanceof Integer)
            find(d, JOptionPane.class).setValue(a);
        else if (a instanceof File) {
            JFileChooser chooser = find(d, JFileChooser.class);
            // Approving the selected file ends the chooser's dialog as a press of its approve
            // button would.
            chooser.setSelectedFile((File) a);
            chooser.approveSelection();
        }
        else
            d.dispose();
    }

    /**
     * Depth-first search in child order: it looks inside each child before moving to the child's
     * later siblings, and returns null when nothing matches.
     */
    static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                return type.cast(child);
            T found = child instanceof Container ? find((Container) child, type) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /** Whether the throwable was raised in (or through) the named method. */
    static boolean thrownIn(Throwable t, String method) {
        // Only method names are compared, not classes, so any method of that name anywhere in the
        // stack counts.
        for (StackTraceElement e : t.getStackTrace())
            if (e.getMethodName().equals(method))
                return true;
        return false;
    }
}
