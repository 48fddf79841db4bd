package com.game.sh_crew.pocketrogue.handler;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.game.sh_crew.pocketrogue.activity.ActivitySetting;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.SoundId;
import com.game.sh_crew.pocketrogue.core.SoundManager;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.ui.VibrationHelper;
import com.game.sh_crew.pocketrogue.validation.FieldRules;
import com.game.sh_crew.pocketrogue.validation.FormValidator;
import com.game.sh_crew.pocketrogue.validation.MaxLengthValidator;
import com.game.sh_crew.pocketrogue.validation.MinLengthValidator;

import java.util.List;

/**
 * 名前入力 (setting row 1)
 * A dialog with a text field holding the stored name. OK checks the name and, when it passes,
 * stores it and refreshes the rows; otherwise the validators' messages are shown on the field and
 * the dialog stays open.
 */
public class NameInputHandler extends EventHandler {

    /** Shortest name, in characters. */
    private static final int NAME_MIN_LENGTH = 1;

    /** Longest name, in Shift_JIS bytes: eight half-width or four full-width characters. */
    private static final int NAME_MAX_LENGTH = 8;

    @Override
    void handle(GameEvent gameEvent) throws Exception {
        if (!(gameEvent.getActivity() instanceof ActivitySetting)) {
            return;
        }
        final ActivitySetting activity = (ActivitySetting) gameEvent.getActivity();

        final EditText nameField = new EditText(activity);
        // A single-line field keeps Enter from putting a line break into the name.
        nameField.setSingleLine(true);
        String name = PocketRogueDataDao.getPlayerName(activity);
        // With no stored name the field starts empty, and OK is rejected by the minimum length
        // until something is typed.
        if (name != null) {
            nameField.setText(name);
        }

        // The title is the row's own label. Cancel keeps the default behaviour and closes without
        // storing anything.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getCol1().getText())
                .setView(nameField)
                .setPositiveButton("OK", null)
                .setNegativeButton("Cancel", null)
                .show();
        // The OK listener is set on the button after show, so a rejected name does not close the
        // dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rules and the validator are built on every press, so each check reads the
                // field's current text and no old messages carry over.
                FieldRules rules = new FieldRules();
                rules.addValidator(new MinLengthValidator(NAME_MIN_LENGTH));
                rules.addValidator(new MaxLengthValidator(NAME_MAX_LENGTH));
                FormValidator validator = new FormValidator(activity);
                validator.addRules(nameField, rules);
                List<String> errorMessages = validator.getErrorMessages();
                if (!errorMessages.isEmpty()) {
                    // Every failing rule's message is shown, one per line.
                    nameField.setError(TextUtils.join("\n", errorMessages));
                    return;
                }

                // The text is stored exactly as typed, with no trimming.
                String newName = nameField.getText().toString();
                PocketRogueDataDao.setPlayerName(activity, newName);
                VibrationHelper.updateHeaderText(activity, newName);
                SoundManager.instance().startOnce(SoundId.Hint, activity);
                // The dialog closes only after the name is stored and the header shows it.
                dialog.dismiss();
            }
        });
    }
}
