/*
 * A text entry step that shows a blurred copy of the current edit bitmap behind an EditText
 * prefilled with the initial text. onCreateView starts the blur asynchronously and posts
 * FocusRunnable, which focuses the field and asks for the soft keyboard 200 ms later. The next
 * button passes non-blank text to the callback, and the back button hides the keyboard and
 * finishes the activity.
 */
package net.talriren.editor.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import jp.wasabeef.blurry.Blurry;

import net.talriren.editor.listener.GenericCallback;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.EditRes;
import net.talriren.editor.utils.BitmapUtils;

public class TextPopupFragment extends Fragment {

    private EditText textInput;
    private ImageView backgroundImage;
    private GenericCallback<String> callback;
    private View rootView;
    private EditRes editRes;
    private String initialText = "";

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroy to detach the button
     * listeners.
     */
    Unbinder unbinder;

    public static
    @NonNull
    TextPopupFragment newInstance(@NonNull GenericCallback<String> callback, String initialText) {
        TextPopupFragment fragment = new TextPopupFragment();
        fragment.callback = callback;
        fragment.setInitialText(initialText);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Takes the shared EditRes instance, whose bitmap becomes the blur source in onCreateView,
        // so it must be set before the view is created.
        editRes = EditRes.getInstance();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_edit_image_add_text, null);
        // Wires the next and back buttons through TextPopupFragment_ViewBinding. The two views
        // below are looked up by hand because they have no BindView fields.
        unbinder = ButterKnife.bind(this, rootView);
        textInput = rootView.findViewById(R.id.text_input);
        backgroundImage = rootView.findViewById(R.id.iv_background);

        // Blurs with radius 20, downsampled by 2 and tinted with the given overlay color. The work
        // runs off the main thread and fills backgroundImage when it finishes.
        Blurry.with(getActivity()).radius(20).sampling(2).color(100).async().from(editRes.getBitmap()).into(backgroundImage);
        textInput.getBackground().clearColorFilter();
        // Focus and the keyboard are requested 200 ms later through FocusRunnable rather than
        // right away.
        textInput.postDelayed(FocusRunnable.create(this), 200);
        textInput.setText(initialText);
        return rootView;

    }

    void focusInput() {
        // Clears focus and then requests it, so the field receives a fresh focus change.
        textInput.clearFocus();
        textInput.requestFocus();
        // The delayed post can run after the fragment is detached, when getActivity returns null.
        // In that case the keyboard request is skipped.
        if (getActivity() != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textInput,
                    InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @OnClick(R.id.btn_next)
    public void saveTextImage() {
        // Whitespace-only input counts as empty and only shows a toast. Otherwise the untrimmed
        // text is sent, so " hi " is passed as it is.
        if (textInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(getActivity(), "Please enter text to continue", Toast.LENGTH_SHORT).show();
        } else {
            BitmapUtils.hideKeyboard(getContext(), rootView);
            callback.accept(textInput.getText().toString());
        }
    }

    public void setInitialText(String initialText) {
        this.initialText = initialText;
    }

    @OnClick(R.id.btn_back)
    void close() {
        BitmapUtils.hideKeyboard(getContext(), rootView);
        getActivity().finish();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the click listeners that were set up when the view was bound in onCreateView.
        unbinder.unbind();
    }
}
