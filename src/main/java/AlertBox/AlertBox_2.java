/*
 * Builds modal JavaFX pop-up windows that block until the user answers and then return an int:
 * either the index of a clicked option button or a typed integer. Each dialog's event handler
 * writes its answer into one shared static field, and the method reads that field after
 * showAndWait returns.
 */
package AlertBox;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.text.TextAlignment;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class AlertBox_2 {
    /**
     * Holds the latest answer from either dialog. It starts at 0 and is never reset, so a dialog
     * closed without an answer returns the previous value.
     */
    static private int choise;

    /**
     * Returns the zero-based index of the clicked option. For example, options "Yes", "No" and a
     * click on No return 1. With no options there are no buttons, so only the window's close
     * control ends the dialog.
     */
    static public int alertBox(String title, String message, String... options) {
        Stage popupStage = new Stage();

        Label label = new Label(message);
        label.setTextAlignment(TextAlignment.CENTER);
        label.setPadding(new Insets(10,10,0,10));
        BorderPane.setAlignment(label, Pos.CENTER);

        Button[] buttons = new Button[options.length];

        for(int i = 0; i < buttons.length; ++i) {
            // The lambda needs an effectively final copy of the loop index so each button records
            // its own position.
            final int j = i;
            buttons[i] = new Button(options[i]);
            buttons[i].setOnAction(e -> {choise = j; popupStage.close();});
        }

        HBox hBox = new HBox(10);
        hBox.getChildren().addAll(buttons);
        hBox.setPadding(new Insets(0, 10, 10, 10));
        hBox.setAlignment(Pos.CENTER);

        BorderPane root = new BorderPane();
        root.setTop(label);
        root.setBottom(hBox);

        popupStage.setScene(new Scene(root));
        popupStage.setTitle(title);
        popupStage.setResizable(false);

        // Modality must be set before the stage is shown. showAndWait then blocks this call until
        // the window closes.
        popupStage.initModality(Modality.APPLICATION_MODAL);
        popupStage.showAndWait();
        return choise;
    }

    static public int numberBox(String title, String message) {
        Stage popupStage = new Stage();

        Label messageLabel = new Label(message);
        messageLabel.setTextAlignment(TextAlignment.CENTER);
        messageLabel.setPadding(new Insets(10,10,0,10));
        BorderPane.setAlignment(messageLabel, Pos.CENTER);

        TextField textField = new TextField();
        textField.setPromptText("value");

        Button okBtn = new Button("OK");
        okBtn.setOnAction(e -> {
            try {
                // Integer.parseInt rejects blanks, decimals, surrounding spaces and values outside
                // the int range, such as 3000000000. On rejection the field is cleared and a
                // nested alert opens; clicking its OK sets choise to 0, and this window stays
                // open.
                choise = Integer.parseInt(textField.getText());
                popupStage.close();
            } catch(NumberFormatException ex) { textField.setText(""); alertBox("Error", "Enter a number please.", "OK"); }
        });

        HBox hBox = new HBox(10);
        hBox.getChildren().addAll(textField, okBtn);
        hBox.setPadding(new Insets(0, 10, 10, 10));
        hBox.setAlignment(Pos.CENTER);

        BorderPane root = new BorderPane();
        root.setTop(messageLabel);
        root.setBottom(hBox);

        // The window can only be closed by entering a valid number
        popupStage.setOnCloseRequest(e -> {alertBox("Error", "Enter a number please.", "OK"); e.consume();});
        popupStage.setScene(new Scene(root));
        popupStage.setTitle(title);
        popupStage.setResizable(false);

        popupStage.initModality(Modality.APPLICATION_MODAL);
        popupStage.showAndWait();
        return choise;
    }
}
