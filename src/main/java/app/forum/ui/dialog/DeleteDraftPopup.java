/*
 * Dialog built with DraftDeleteDialogBinding under DialogTheme. The constructor sets the question
 * and the button texts. The caller attaches handlers through confirmView and cancelView, since the
 * dialog adds none itself.
 */
package app.forum.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.belrivel.forum.R;
import com.belrivel.forum.databinding.DraftDeleteDialogBinding;

/**
 * Asks whether to delete a draft; the caller sets what the confirm and cancel buttons do.
 */
public class DeleteDraftPopup extends Dialog {
    private final DraftDeleteDialogBinding binding;

    public DeleteDraftPopup(Context context) {
        super(context, R.style.DialogTheme);
        binding = DraftDeleteDialogBinding.inflate(LayoutInflater.from(context));
        binding.content.setText(R.string.draft_delete_ask);
        binding.ok.setText(R.string.ok);
        binding.cancel.setText(R.string.cancel);
        setContentView(binding.getRoot());
    }

    /**
     * Neither button dismisses the dialog here, so the caller's handlers must do it.
     */
    public View confirmView() {
        return binding.ok;
    }

    public View cancelView() {
        return binding.cancel;
    }
}
