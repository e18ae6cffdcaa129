/*
 * Shows the about screen: the app version, today's date as the publish date, optional box details
 * from the launching intent, and a QR code for a fixed feedback form. After binding the layout,
 * onCreate requests software update data in the background. When the response carries update data,
 * its message replaces the publish date on the main thread. onDestroy clears the view binding, so
 * late callbacks check it for null before touching views.
 */
package com.syvitro.smartlist.remote.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.databinding.ActivityAboutUsBinding;
import com.syvitro.smartlist.remote.network.SyrevioNetUtils;
import com.syvitro.smartlist.remote.object.DataUpdate;
import com.syvitro.smartlist.remote.object.SoftwareUpdate;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.DirectionUtils;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Encoded into the QR code by generateQRCode during onCreate.
     */
    private static final String WEBSITE_URL = "https://feedback.example/share/base/form/sample-form";

    /**
     * Requested QR width and height in pixels; the bitmap takes the size of the matrix the encoder
     * returns.
     */
    private static final int QR_CODE_SIZE = 200;

    ActivityAboutUsBinding binding;

    /**
     * Set from the network response; read back by the runnable that updates the date label.
     */
    DataUpdate mSoftwareUpdate;

    /**
     * The box fields stay empty unless the BOX extra has at least three lines; an empty boxName
     * hides the box detail layout.
     */
    String boxName = "";
    String versionName = "";
    String dataPublish = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set app version
        String versionN = String.format(getString(R.string.format_version), ApplicationUtils.getVersionName(this));
        binding.tvVersionName.setText(versionN);

        // Set current date as publish date
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(System.currentTimeMillis());
        // Formatted as day-month-year from the device clock; a server message may replace it later
        // in onCreate.
        String date = String.format(getString(R.string.format_date_publish), DateFormat.format("dd-MM-yyyy", cal).toString());
        binding.tvDatePublish.setText(date);


        Intent data = getIntent();
        if(data!=null) {
            String box = data.getStringExtra("BOX");
            if (!StringUtils.isEmptyString(box)) {
                // Splits on the platform line separator; for a BOX extra of three lines X, Y, Z
                // the name is X, the version Y and the publish text Z, and further lines are
                // ignored.
                String[] infoBox = box.split(System.getProperty("line.separator"));
                if (infoBox.length>=3) {
                    boxName =  infoBox[0];
                    versionName = infoBox[1];
                    dataPublish = infoBox[2];
                }
            }

        }


        // Also hides the layout when the first line of the extra is itself empty.
        if(boxName.equals("")){
            binding.layoutBoxDetail.setVisibility(View.GONE);
        }else{
            binding.tvBoxName.setText(String.format("Box %1$s ", boxName));
            binding.tvVersionBoxName.setText(versionName);
            binding.tvBoxDatePublish.setText(dataPublish);
            binding.layoutBoxDetail.setVisibility(View.VISIBLE);
        }
        generateQRCode(WEBSITE_URL);


        // A null Observable skips the update request, leaving the local date in place.
        Observable<SoftwareUpdate> mObservable = SyrevioNetUtils.getSoftwareUpdateObjectSm2();
        if (mObservable != null) {
            mObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SoftwareUpdate>() {
                        // The Disposable is not kept, so the request is not cancelled when the
                        // activity finishes; the binding null check in the runnable covers that
                        // case.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SoftwareUpdate mResponse) {
                            if (mResponse != null) {
                                mSoftwareUpdate = mResponse.getDataUpdate();
                                // Because observeOn delivers onNext on the main thread,
                                // runOnUiThread executes this runnable immediately.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // mSoftwareUpdate is null when the response carries no
                                        // update data; the local date is kept then.
                                        if (mSoftwareUpdate == null) {
                                            return;
                                        }
                                        mSoftwareUpdate.getVersionCode();
                                        ApplicationUtils.getVersionCode(AboutUsActivity.this);
                                        // binding is null once onDestroy has run, so a response
                                        // that arrives after the screen closes changes nothing.
                                        if (binding != null) {
                                            binding.tvDatePublish.setText(mSoftwareUpdate.getMessage());
                                        }
                                    }
                                });
                            }
                        }

                        // Errors are ignored and the label keeps the local date.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        binding = null;
    }

    /**
     * The back key finishes the activity and reports the event as handled; other keys go to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
               finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // Only btn_back is handled; other views using this listener do nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

        }
    }

    private void gotoMain() {
        Intent intent = new Intent(this, MainActivity.class);
        DirectionUtils.changeActivity(this, R.anim.slide_in_from_right, R.anim.slide_out_to_left, true, intent);
    }

    /**
     * Renders str as a black-on-white QR bitmap: encodes with a one-module margin in UTF-8, then
     * copies each matrix cell into one pixel. An encoding failure is printed and leaves the image
     * view unchanged.
     */
    private void generateQRCode(String str) {

        try {
            QRCodeWriter writer = new QRCodeWriter();
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.MARGIN, 1);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix bitMatrix = writer.encode(str, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE,hints);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 has no alpha channel, which is enough for a pure black and white image at
            // two bytes per pixel.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // A set cell is a dark module; a 200 by 200 matrix takes 40,000 setPixel
                    // calls.
                    bmp.setPixel(x, y, bitMatrix.get(x,y) == true? Color.BLACK:Color.WHITE);
                }
            }

            if(binding!=null && binding.code != null) {
                binding.code.setImageBitmap(bmp);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

}
