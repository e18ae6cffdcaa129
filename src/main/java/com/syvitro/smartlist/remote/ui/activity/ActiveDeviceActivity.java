/*
 * Hosts the device activation flow as fragments swapped in one container: phone entry, activation
 * check and activated state. onCreate attaches the presenter, blurs the header and bottom bars,
 * and starts an activation check with the device serial number. The IActiveView callbacks below
 * then pick and swap fragments. The shared Back and Next buttons act on whichever fragment
 * currentFragment holds, and changeFragment keeps that field current.
 */
package com.syvitro.smartlist.remote.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BaseFragment;
import com.syvitro.smartlist.remote.databinding.ActivityActiveDeviceBinding;
import com.syvitro.smartlist.remote.model.active.IActive;
import com.syvitro.smartlist.remote.model.active.IActivePresenterImp;
import com.syvitro.smartlist.remote.ui.fragment.ActivatedFragment;
import com.syvitro.smartlist.remote.ui.fragment.CheckActiveFragment;
import com.syvitro.smartlist.remote.ui.fragment.PhoneActiveFragment;
import com.syvitro.smartlist.remote.widget.blurview.BlurAlgorithm;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DirectionUtils;

public class ActiveDeviceActivity  extends BaseActivity implements IActive.IActiveView {

    ActivityActiveDeviceBinding binding;

    /**
     * Last fragment passed to changeFragment; the Back and Next handlers branch on its type. It is
     * null before the first change and after onDestroy.
     */
    BaseFragment currentFragment;

    IActivePresenterImp iActivePresenterImp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActiveDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        iActivePresenterImp = new IActivePresenterImp(this);
        iActivePresenterImp.attachView(this);

        // Both bars blur the content of binding.main at this radius, drawing the window background
        // first as the frame's clear drawable.
        float radius = 4f;
        Drawable windowBackground = getWindow().getDecorView().getBackground();
        BlurAlgorithm blurAlgorithm = ApplicationUtils.getBlurAlgorithm(ActiveDeviceActivity.this);

        binding.layoutHeader.setupWith(binding.main, blurAlgorithm)
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(radius);

        binding.layoutBottom.setupWith(binding.main, blurAlgorithm)
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(radius);

        // No fragment is shown yet; onCheckActiveSuccess picks the activated or phone fragment
        // from the cached active flag.
        iActivePresenterImp.checkActive(ApplicationUtils.getSerialNumber());

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back from the phone step opens the terms screen, and from the check step it
                // shows a new phone fragment; on the activated step it does nothing.
                if(currentFragment instanceof PhoneActiveFragment){
                    gotoTermAndConditional();
                }else if(currentFragment instanceof CheckActiveFragment){
                    changeFragment(new PhoneActiveFragment(), true, PhoneActiveFragment.class.getName());
                }else if(currentFragment instanceof ActivatedFragment){

                }

            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Next moves the phone step on to its check fragment, submits the check fragment's
                // phone and box ID for activation, or goes to the main screen from the activated
                // step.
                if(currentFragment instanceof PhoneActiveFragment){
                    ((PhoneActiveFragment)currentFragment).gotoCheckFragment();
                }else if(currentFragment instanceof CheckActiveFragment){
                    // Reads the values straight from the fragment's binding, so the fragment's
                    // views must exist when Next is pressed.
                    String phone = ((CheckActiveFragment)currentFragment).binding.tvPhoneNumber.getText().toString();
                    String boxId = ((CheckActiveFragment)currentFragment).binding.tvBoxId.getText().toString();
                    iActivePresenterImp.active(phone, boxId);

                }else if(currentFragment instanceof ActivatedFragment){
                    ((ActivatedFragment)currentFragment).gotoMain();
                }

            }
        });
    }
    @Override
    public void showButtonBack(boolean isShow) {
        // GONE rather than INVISIBLE, so the button frees its space in the layout.
        binding.btnBack.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    @Override
    public void changeFragmentBundle(BaseFragment.FragmentEnums nextFragment, boolean isAddBackStack, Bundle bundle) {
        BaseFragment fragment = null;
        // An enum value without a case leaves fragment null, which changeFragment ignores.
        switch (nextFragment){
            case ACTIVE_PHONE:
                fragment = PhoneActiveFragment.newInstance(bundle);
                break;
            case CHECK_ACTIVE:
                fragment = CheckActiveFragment.newInstance(bundle);
                break;
            case ACTIVATED:
                fragment = ActivatedFragment.newInstance(bundle);
                break;
            default:
                break;
        }
        currentFragment = fragment;
        changeFragment(fragment, isAddBackStack, nextFragment.getFragmentName());
    }

    @Override
    public void changeFragment(BaseFragment fragment, boolean isAddBackStack, String tagName) {
        if (fragment == null) {

            return;
        }
        currentFragment = fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in layout_container; the tag and back-stack name
        // are the class's simple name, not tagName.
        transaction.replace(R.id.layout_container, fragment, fragment.getClass().getSimpleName());
        if (isAddBackStack) {
            // The back stack entry lets popping restore the previous fragment.
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }

        // Allowing state loss means a commit after the activity has saved its state does not
        // throw, but the change may be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        currentFragment = null;

    }

    private void gotoTermAndConditional(){
        Intent intent = new Intent(this, TermsAndConditionalActivity.class);
        DirectionUtils.changeActivity(this, R.anim.slide_in_from_right, R.anim.slide_out_to_left, true, intent);
    }

    /**
     * currentFragment must be a CheckActiveFragment here, which holds when activation was started
     * from the Next button.
     */
    @Override
    public void onActiveSuccess() {
        ((CheckActiveFragment)currentFragment).gotoActiveFragment();
    }

    @Override
    public void onActiveError(String errMsg) {
        if(currentFragment instanceof CheckActiveFragment) {
            // Posting to the main thread keeps the view update off the caller's thread; the Next
            // label becomes the retry title.
            runOnUiThread(() -> binding.btnNext.setText(getResources().getString(R.string.title_again)));
        }
    }

    @Override
    public void onCheckActiveSuccess() {
        // The cached active flag chooses the first fragment: activated when set, otherwise phone
        // entry.
        if (CachedUtils.isActive()) {
            changeFragment(new ActivatedFragment(), true, ActivatedFragment.class.getName());
        } else {
            changeFragment(new PhoneActiveFragment(), true, PhoneActiveFragment.class.getName());
        }
    }

    @Override
    public void onCheckActiveError(String errMsg) {
        if(currentFragment instanceof CheckActiveFragment) {
            // Unlike onActiveError, this sets the label directly on the calling thread.
            binding.btnNext.setText(getResources().getString(R.string.title_again));
        }
    }
}
