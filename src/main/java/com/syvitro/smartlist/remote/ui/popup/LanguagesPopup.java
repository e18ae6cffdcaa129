/*
 * Shows a language list in the popup's list view and keeps the tapped entry as the pending choice,
 * alongside a keyboard toggle and a three-way text size radio group. setLstLanguages fills the
 * popup's own list and has to run before the dialog is first shown, because onCreate reads that
 * list only once, to preselect its first entry and to build the adapter. Every choice stays local
 * to the popup until OK, which passes the language, the keyboard flag and the checked size to the
 * listener.
 */
package com.syvitro.smartlist.remote.ui.popup;

import android.app.Activity;
import android.os.Bundle;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseDialog;
import com.syvitro.smartlist.remote.databinding.ItemLanguagesDialogBinding;
import com.syvitro.smartlist.remote.object.LanguagesObject;
import com.syvitro.smartlist.remote.ui.adapter.PopupLanguagesAdapter;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;

import java.util.ArrayList;

/**
 * Language, keyboard and text-size choice. It starts from the current language (first in the
 * list), the cached keyboard type and the cached text size; OK hands all three to the listener,
 * which closes the popup.
 */
public class LanguagesPopup extends BaseDialog {
    /**
     * Scale values handed to the listener as textSizeFont; 1.0 is also the threshold that onCreate
     * compares the cached size against.
     */
    public static final float TEXT_SIZE_SMALL = 0.85f;
    public static final float TEXT_SIZE_NORMAL = 1.0f;
    public static final float TEXT_SIZE_LARGE = 1.15f;

    private Activity mActivity;
    private ItemLanguagesDialogBinding binding;
    private ArrayList<LanguagesObject> lstLanguages = new ArrayList<>();
    /**
     * Pending language; it stays null when the list is empty, and then OK does nothing.
     */
    private LanguagesObject languagesObject;
    private boolean isCustomKeyboard;
    private onClickListener listener;

    public LanguagesPopup(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemLanguagesDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs after inflation because chooseLanguage writes into the binding.
        if (!lstLanguages.isEmpty())
            chooseLanguage(lstLanguages.get(0));
        PopupLanguagesAdapter adapter = new PopupLanguagesAdapter(mActivity, lstLanguages);
        adapter.setPopupLanguagesListener((mLanguages, position) -> chooseLanguage(mLanguages));
        binding.listViewLanguages.setAdapter(adapter);

        isCustomKeyboard = CachedUtils.hasCustomKeyboard();
        updateKeyboard();
        binding.layoutKeyboard.setOnClickListener(v -> {
            isCustomKeyboard = !isCustomKeyboard;
            updateKeyboard();
        });

        float textSize = CachedUtils.getTextSize();
        // Any cached size is snapped to one button: a cached 0.9 checks Small, so OK would then
        // hand back 0.85 rather than 0.9.
        if (textSize < TEXT_SIZE_NORMAL)
            binding.radioSmall.setChecked(true);
        else if (textSize > TEXT_SIZE_NORMAL)
            binding.radioLarge.setChecked(true);
        else
            binding.radioNormal.setChecked(true);

        binding.btnOk.setOnClickListener(v -> {
            if (listener != null && languagesObject != null)
                listener.onClickYes(languagesObject, isCustomKeyboard, getTextSizeChecked());
        });
    }

    private void chooseLanguage(LanguagesObject object) {
        languagesObject = object;
        binding.tvCurrentLanguages.setText(object.getTitle());
    }

    private void updateKeyboard() {
        binding.tvKeyboardChoose.setText(isCustomKeyboard ? R.string.title_keyboard_multi_languages : R.string.title_keyboard_default);
    }

    private float getTextSizeChecked() {
        // With no button checked the id is -1, and Normal is returned.
        int checkedId = binding.radioGroupTextSize.getCheckedRadioButtonId();
        if (checkedId == R.id.radio_small)
            return TEXT_SIZE_SMALL;
        if (checkedId == R.id.radio_large)
            return TEXT_SIZE_LARGE;
        return TEXT_SIZE_NORMAL;
    }

    public void setLstLanguages(ArrayList<LanguagesObject> lstLanguages) {
        // Copies the entries into the popup's own list; null leaves it empty.
        this.lstLanguages.clear();
        if (lstLanguages != null)
            this.lstLanguages.addAll(lstLanguages);
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onClickYes(LanguagesObject languagesObject, boolean isCustomKeyboard, float textSizeFont);
    }
}
