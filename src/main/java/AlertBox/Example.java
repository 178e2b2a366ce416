package AlertBox;

import javafx.application.Application;
import javafx.stage.Stage;

public class Example extends Application {
    @Override
    public void start(Stage primaryStage) {
        // Only the dialogs open, so the program ends when the last one closes.
        int number = AlertBox_2.numberBox("Number", "Enter a number:");
        // Waits until a button is pressed and returns its position, so "Yes" gives 0.
        int option = AlertBox_2.alertBox("Choice", "You entered " + number + ".", "Yes", "No", "Cancel");
        System.out.println("number " + number + ", option " + option);
    }

    public static void main(String[] args) {
        launch(args);
    }
}
