/*
 * Shows a horizontal list of packages decoded from the JSON string in the "list_package" argument
 * and, when one is tapped, asks a presenter for its QR payload. The presenter answers through
 * onSuccessQrCode or onErrorQrcode, and both move the work to the UI thread. On success the
 * spinner gives way to a payment panel showing the package minutes, name, price and a QR bitmap,
 * and a 60 second countdown starts that returns to HomeFragment when it runs out. "Select other"
 * cancels the timer and brings the list back. The presenter is attached in onCreateView, and
 * onDestroyView cancels the timer, clears the binding and detaches the presenter.
 */
package com.syvitro.smartlist.remote.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvitro.smartlist.remote.base.BaseFragment;
import com.syvitro.smartlist.remote.databinding.FragmentQrPackageBinding;
import com.syvitro.smartlist.remote.model.qr.IQrCode;
import com.syvitro.smartlist.remote.model.qr.IQrCodePresenterImp;
import com.syvitro.smartlist.remote.object.QrDetailPackage;
import com.syvitro.smartlist.remote.ui.adapter.QrCodeAdapter;
import com.syvitro.smartlist.remote.widget.androidtagview.Utils;
import com.syvitro.smartlist.remote.widget.view.qrgenearator.QRGEncoder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class QrPackageFragment extends BaseFragment implements IQrCode.IQrCodeView {


    FragmentQrPackageBinding fragmentQrPackageBinding;
    List<QrDetailPackage> listPackage;
    private QrCodeAdapter adapter;

    private IQrCodePresenterImp iQrCodePresenterImp;
    /**
     * Holds the countdown started by uIWithQrcode, and is set back to null whenever it is
     * cancelled.
     */
    CountDownTimer countDownTimer;

    public static QrPackageFragment newInstance(Bundle bundle) {
        QrPackageFragment fragment = new QrPackageFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        fragmentQrPackageBinding = FragmentQrPackageBinding.inflate(inflater, container, false);

        RelativeLayout rootLayout = fragmentQrPackageBinding.getRoot();

        // Starts as an empty list, so the field is non-null before onViewCreated replaces it with
        // the parsed arguments.
        listPackage = new ArrayList<>();
        adapter = new QrCodeAdapter(getBaseActivity());


        // The presenter reports back to this view until detachView is called in onDestroyView.
        iQrCodePresenterImp = new IQrCodePresenterImp(getBaseActivity());
        iQrCodePresenterImp.attachView(this);

        // text color
        float width = fragmentQrPackageBinding.mdStyledDialogTitle.getPaint().measureText("Danh sách gói hát");

        // The gradient runs diagonally from the origin to the measured width of the fixed title
        // string and the text size, with the five colours spread evenly because the positions are
        // null. CLAMP paints anything past the ends in the end colours.
        Shader textShader = new LinearGradient(0, 0, width, fragmentQrPackageBinding.mdStyledDialogTitle.getTextSize(),
                new int[]{
                        Color.parseColor("#F97C3C"),
                        Color.parseColor("#FDB54E"),
                        Color.parseColor("#64B678"),
                        Color.parseColor("#478AEA"),
                        Color.parseColor("#8446CC"),
                }, null, Shader.TileMode.CLAMP);
        // Setting the shader on the paint makes the gradient fill the drawn glyphs instead of a
        // flat text colour.
        fragmentQrPackageBinding.mdStyledDialogTitle.getPaint().setShader(textShader);

        return rootLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments the list is left empty and no adapter is set on the RecyclerView.
        if (getArguments() != null) {
            String jsonArray = getArguments().getString("list_package");
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds an ArrayList
            // of QrDetailPackage instead of plain maps.
            Type listType = new TypeToken<ArrayList<QrDetailPackage>>() {
            }.getType();
            listPackage = new Gson().fromJson(jsonArray, listType);

            fragmentQrPackageBinding.rvListQr.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
            fragmentQrPackageBinding.rvListQr.setAdapter(adapter);

            adapter.addAll(listPackage);

            adapter.setOnClickSongItem(new QrCodeAdapter.onClickPackageItem() {
                @Override
                public void onClickItem(QrDetailPackage qrDetailPackage) {
                    // The list is hidden and a spinner shown until the presenter answers;
                    // onErrorQrcode shows the list again.
                    fragmentQrPackageBinding.progress.setVisibility(View.VISIBLE);
                    fragmentQrPackageBinding.rlPackage.setVisibility(View.GONE);

                    // The package is passed along with its id so the presenter can hand the same
                    // package back in onSuccessQrCode.
                    iQrCodePresenterImp.getQrcode(qrDetailPackage, qrDetailPackage.getQrId());
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancelling here stops later ticks and stops onFinish from navigating home after the view
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        fragmentQrPackageBinding = null;
        iQrCodePresenterImp.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccessQrCode(QrDetailPackage qrDetailPackage, String qrcode) {
        // runOnUiThread runs the update at once when already on the UI thread, and otherwise posts
        // it there, so the presenter may answer from any thread.
        getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uIWithQrcode(qrDetailPackage, qrcode);
            }
        });
    }

    public void uIWithQrcode(QrDetailPackage qrDetailPackage, String qrcode) {

        fragmentQrPackageBinding.progress.setVisibility(View.GONE);
        fragmentQrPackageBinding.lnPay.setVisibility(View.VISIBLE);

        // The listener is set again on every successful answer, and each one replaces the one
        // before.
        fragmentQrPackageBinding.btnSelectOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                fragmentQrPackageBinding.rlPackage.setVisibility(View.VISIBLE);
                fragmentQrPackageBinding.lnPay.setVisibility(View.GONE);
            }
        });

        fragmentQrPackageBinding.itemDialogQrcodeTvDes.setText(qrDetailPackage.getMinute() + " PHÚT");

        // text color
        float widthOfTextView = fragmentQrPackageBinding.itemDialogQrcodeTvDes.getPaint()
                .measureText(fragmentQrPackageBinding.itemDialogQrcodeTvDes.getText().toString());

        // Nine evenly spaced colours give a short orange start, a long pink middle and white only
        // at the far end of the minutes text.
        Shader textShader = new LinearGradient(0, 0, widthOfTextView, fragmentQrPackageBinding.itemDialogQrcodeTvDes.getTextSize(),
                new int[]{
                        Color.parseColor("#FF9F0A"),
                        Color.parseColor("#FF6C88"),
                        Color.parseColor("#FF6C88"),
                        Color.parseColor("#FF6C88"),
                        Color.parseColor("#FF6C88"),
                        Color.parseColor("#FF6C88"),
                        Color.parseColor("#FF6C88"),
                        Color.parseColor("#FF6C88"),
                        Color.parseColor("#FFFFFF"),
                }, null, Shader.TileMode.CLAMP);
        fragmentQrPackageBinding.itemDialogQrcodeTvDes.getPaint().setShader(textShader);


        // The width for the package-name gradient is measured with the minutes view's paint.
        float withText = fragmentQrPackageBinding.itemDialogQrcodeTvDes.getPaint()
                .measureText(fragmentQrPackageBinding.mdStyledDialogTvPackage.getText().toString());

        Shader textShaderText = new LinearGradient(0, 0, withText, fragmentQrPackageBinding.mdStyledDialogTvPackage.getTextSize(),
                new int[]{
                        Color.parseColor("#F97C3C"),
                        Color.parseColor("#FDB54E"),
                        Color.parseColor("#64B678"),
                        Color.parseColor("#478AEA"),
                        Color.parseColor("#8446CC"),
                }, null, Shader.TileMode.CLAMP);
        fragmentQrPackageBinding.mdStyledDialogTvPackage.getPaint().setShader(textShaderText);
        fragmentQrPackageBinding.mdStyledDialogTvPackage.setText(qrDetailPackage.getQrName());

        // The price is formatted by Utils.formatMoney and followed by the đ symbol.
        fragmentQrPackageBinding.itemDialogQrcodeTvPay.setText(
                "Thanh toán: " + Utils.formatMoney(qrDetailPackage.getQrMoney()) + " đ");

        WindowManager manager = (WindowManager) getBaseActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Taking the shorter screen side lets the code fit in either orientation. Example: a 1080
        // by 1920 screen gives 1080, and the QR side becomes 1080 * 3 / 4 = 810 pixels in integer
        // arithmetic.
        int width = Math.min(point.x, point.y);

        QRGEncoder qrgEncoder = new QRGEncoder(qrcode, null, "TEXT_TYPE", (int) (width * 3 / 4));
        qrgEncoder.setColorBlack(0);
        qrgEncoder.setColorWhite(Color.WHITE);

        // If encoding fails, the error is only printed and the image view keeps whatever it showed
        // before.
        try {
            Bitmap bitmap = qrgEncoder.getBitmap();
            fragmentQrPackageBinding.icQrcode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs for 60000 ms and ticks every 1000 ms. The label shows whole seconds left, so 59999
        // ms remaining shows as 59s.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = "<font color=#FFFFFF>Quét để thanh toán (</font> <font color=#FF9F0A>" + (millisUntilFinished / 1000) + "s</font><font color=#FFFFFF> )</font> ";
                // Skips the update once the binding has been cleared, so a tick after the view is
                // gone does not touch a null binding.
                if (fragmentQrPackageBinding != null) {
                    fragmentQrPackageBinding.itemDialogTvCountTime.setText(Html.fromHtml(time));
                }
            }

            @Override
            public void onFinish() {
                backToHome();
            }
        };

        countDownTimer.start();
    }


    @Override
    public void onErrorQrcode(String error) {
        getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragmentQrPackageBinding.progress.setVisibility(View.GONE);
                fragmentQrPackageBinding.rlPackage.setVisibility(View.VISIBLE);
            }
        });
    }

    private void backToHome() {
        // A new HomeFragment is created each time and tagged with its class name.
        getBaseActivity().changeFragment(new HomeFragment(), false, HomeFragment.class.getName());
    }
}
