/*
 * Drives the AlertBox_2 dialogs from the JUnit thread while they run on the JavaFX thread. Each
 * test opens a dialog through open, finds its window by title, presses buttons found by label,
 * then reads the result from the future. All widget actions are posted with Platform.runLater, and
 * every wait is bounded, so a stuck dialog fails the test instead of hanging it.
 */
package AlertBox;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.function.IntSupplier;
import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class AlertBox_2Test {
    @BeforeClass
    public static void startToolkit() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        Platform.startup(started::countDown);
        started.await();
        // Without this, closing the last dialog of one test would shut the toolkit down, and later
        // runLater calls would never run.
        Platform.setImplicitExit(false);
    }

    // Runs a dialog on the FX thread; the result arrives when it closes.
    private static CompletableFuture<Integer> open(IntSupplier dialog) {
        CompletableFuture<Integer> result = new CompletableFuture<>();
        Platform.runLater(() -> result.complete(dialog.getAsInt()));
        return result;
    }

    // Looks on the FX thread for the showing window with this title.
    private static Stage window(String title) throws Exception {
        // Polls up to 100 times, 100 ms apart, because the dialog appears only after the task
        // posted by open runs; each pass reads the window list on the FX thread.
        for(int tries = 0; tries < 100; ++tries) {
            FutureTask<Stage> find = new FutureTask<>(() -> (Stage) Window.getWindows().stream()
                    .filter(w -> title.equals(((Stage) w).getTitle())).findFirst().orElse(null));
            Platform.runLater(find);
            Stage stage = find.get(5, SECONDS);
            if(stage != null) return stage;
            Thread.sleep(100);
        }
        throw new AssertionError("no window " + title);
    }

    /**
     * Matches nodes with the .button style class by their text; get throws if no button has that
     * text.
     */
    private static Button button(Stage stage, String text) {
        return (Button) stage.getScene().getRoot().lookupAll(".button").stream()
                .filter(b -> text.equals(((Button) b).getText())).findFirst().get();
    }

    @Test
    public void alertBoxReturnsIndexOfPressedButton() throws Exception {
        CompletableFuture<Integer> result = open(() -> AlertBox_2.alertBox("Pick", "Which one?", "a", "b", "c"));
        Button third = button(window("Pick"), "c");
        Platform.runLater(third::fire);
        // Indices are zero-based, so the third label, c, gives 2.
        assertEquals(2, (int) result.get(5, SECONDS));
    }

    @Test
    public void numberBoxRefusesBadTextAndCloseUntilNumber() throws Exception {
        CompletableFuture<Integer> result = open(() -> AlertBox_2.numberBox("Number", "Enter a number:"));
        Stage stage = window("Number");
        TextField field = (TextField) stage.getScene().lookup(".text-field");
        Button ok = button(stage, "OK");

        // Non-numeric text must open an Error dialog and clear the field, as the next lines check.
        Platform.runLater(() -> {field.setText("abc"); ok.fire();});
        Button errorOk = button(window("Error"), "OK");
        assertEquals("", field.getText());
        Platform.runLater(errorOk::fire);

        // A close request made before a valid number is entered must also open Error and leave the
        // window showing.
        Platform.runLater(() -> stage.fireEvent(new WindowEvent(stage, WindowEvent.WINDOW_CLOSE_REQUEST)));
        errorOk = button(window("Error"), "OK");
        assertTrue(stage.isShowing());
        Platform.runLater(errorOk::fire);

        Platform.runLater(() -> {field.setText("42"); ok.fire();});
        assertEquals(42, (int) result.get(5, SECONDS));
    }
}
