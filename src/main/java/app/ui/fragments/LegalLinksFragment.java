/*
 * Tutorial grid shown as the home pager's second tab: each of its four tiles reports the same
 * tutorial-click event and then opens its own tutorial through AgreementLinks with the host
 * activity.
 */
package app.ui.fragments;

import android.view.View;

import app.binding.InfoGridBinding;

import com.wl.engine.powerful.camerax.base.BaseFragment;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;
import com.wl.engine.powerful.camerax.utils.EventReporter;

public class LegalLinksFragment extends BaseFragment<InfoGridBinding> implements View.OnClickListener {

    @Override
    protected InfoGridBinding getViewBinding() {
        return InfoGridBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initial() {
        // All four tiles share this listener, and onClick matches them by view identity.
        binding.layoutFourth.setOnClickListener(this);
        binding.layoutThird.setOnClickListener(this);
        binding.layoutSecond.setOnClickListener(this);
        binding.layoutFirst.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tile is a distinct view, so the order of checks does not matter; the event is the
        // same for all tiles, so reports do not tell tiles apart.
        if (v == binding.layoutThird) {
            EventReporter.reportTutorialClick();
            AgreementLinks.openAiWaterMarkTutorial(getActivity());
        } else if (v == binding.layoutSecond) {
            EventReporter.reportTutorialClick();
            AgreementLinks.openPicConcatTutorial(getActivity());
        } else if (v == binding.layoutFirst) {
            EventReporter.reportTutorialClick();
            AgreementLinks.openPicEditTutorial(getActivity());
        } else if (v == binding.layoutFourth) {
            EventReporter.reportTutorialClick();
            AgreementLinks.openMfyWaterMarkTutorial(getActivity());
        }
    }
}
