/*
 * Keeps a list of mentioned users beside the text and matches them to it only by their "@name"
 * string. setObject adds a user and inserts that string, and the text watcher removes any user
 * whose string no longer appears. getAbbContent and getAtUid read the list against the current
 * text. The name and uid of each AtTarget come from nameOf and uidOf, which fall back across its
 * fields. Paste replaces the selection with the clipboard's first item as plain text.
 */
package com.qianfanyun.base.wedgit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.database.AtTarget;

/**
 * An input that holds '@' mentions: setObject inserts "@name " and keeps the user; getAbbContent
 * gives the text with each mention as [qf_at=uid]name[/qf_at] (what RichTextUtils.parseAtTargets
 * reads back); a mention whose text is edited away is dropped and reported. Pasting inserts plain
 * text.
 */
public class PasteEditText extends AppCompatEditText {

    public interface OnDeleteObjectListener {
        void onDeleteObject(String mention, int uid);
    }

    /**
     * Both getters return this live list rather than a copy, so callers see and can change the
     * kept mentions.
     */
    private final List<AtTarget> mRObjectsList = new ArrayList<>();
    private OnDeleteObjectListener onDeleteObjectListener;

    public PasteEditText(Context context) {
        this(context, null);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including setObject's own insert, which by then
                // contains the new "@name".
                dropDeletedObjects(s.toString());
            }
        });
    }

    public void setOndeleteObjectListener(OnDeleteObjectListener listener) {
        this.onDeleteObjectListener = listener;
    }

    public List<AtTarget> getmRObjectsList() {
        return mRObjectsList;
    }

    public List<AtTarget> getObjects() {
        return mRObjectsList;
    }

    /** Inserts "@name " at the cursor and keeps the mentioned user. */
    public void setObject(AtTarget target) {
        if (target == null) {
            return;
        }
        String name = nameOf(target);
        // The text is set only when empty, and nameOf is read first, so a target with no name or
        // nickname still keeps its own text as the name source.
        if (TextUtils.isEmpty(target.getText())) {
            target.setText("@" + name + " ");
        }
        mRObjectsList.add(target);
        Editable text = getText();
        // A negative selection start (no cursor) inserts at the start.
        int start = Math.max(getSelectionStart(), 0);
        if (text != null) {
            text.insert(start, "@" + name + " ");
        }
    }

    /** The text with each kept mention written as [qf_at=uid]name[/qf_at]. */
    public String getAbbContent() {
        String content = getText() == null ? "" : getText().toString();
        for (AtTarget target : mRObjectsList) {
            String name = nameOf(target);
            // Every occurrence of "@name" is rewritten. For example, uid 5 and name Tom turn "hi
            // @Tom " into "hi [qf_at=5]Tom[/qf_at] ".
            content = content.replace("@" + name, "[qf_at=" + uidOf(target) + "]" + name + "[/qf_at]");
        }
        return content;
    }

    /** The uids of the users mentioned in the text. */
    public List<Integer> getAtUid() {
        List<Integer> uids = new ArrayList<>();
        String content = getText() == null ? "" : getText().toString();
        for (AtTarget target : mRObjectsList) {
            int uid = uidOf(target);
            // Only users whose "@name" is still in the text count, and each uid is added once even
            // when mentioned twice.
            if (content.contains("@" + nameOf(target)) && !uids.contains(uid)) {
                uids.add(uid);
            }
        }
        return uids;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0 && getText() != null) {
                CharSequence plain = clip.getItemAt(0).coerceToText(getContext()).toString();
                int start = Math.max(getSelectionStart(), 0);
                int end = Math.max(getSelectionEnd(), 0);
                // start and end are ordered because a selection made backwards has its start after
                // its end. With no selection, both are the cursor and this is an insert.
                getText().replace(Math.min(start, end), Math.max(start, end), plain);
                // Returning true keeps the superclass paste, with any styling, from running.
                // Without a clip item it falls through to it.
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }

    private void dropDeletedObjects(String content) {
        Iterator<AtTarget> it = mRObjectsList.iterator();
        while (it.hasNext()) {
            AtTarget target = it.next();
            String shown = "@" + nameOf(target);
            // A match anywhere in the text keeps the user, so deleting one of two equal mentions
            // reports nothing.
            if (!content.contains(shown)) {
                it.remove();
                if (onDeleteObjectListener != null) {
                    // The listener gets the "@name" string that disappeared and the user's uid.
                    onDeleteObjectListener.onDeleteObject(shown, uidOf(target));
                }
            }
        }
    }

    private static String nameOf(AtTarget target) {
        if (!TextUtils.isEmpty(target.getName())) {
            return target.getName();
        }
        if (!TextUtils.isEmpty(target.getNickname())) {
            return target.getNickname();
        }
        String text = target.getText() == null ? "" : target.getText().trim();
        // e.g. text "@Tom " gives "Tom".
        return text.startsWith("@") ? text.substring(1) : text;
    }

    private static int uidOf(AtTarget target) {
        if (target.getUid() != 0) {
            return target.getUid();
        }
        if (target.getId() != 0) {
            return target.getId();
        }
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, so such a
        // target's uid is 0.
        try {
            return Integer.parseInt(target.getUserId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
