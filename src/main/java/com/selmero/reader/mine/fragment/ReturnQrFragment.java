/*
 * Shows a QR code screen: a static bitmap, set before the fragment is shown, is put into the
 * layout's image view inside a framed background, and tapping the root view closes the screen. The
 * static field is state shared across instances. onResume closes the screen if the field is null
 * or recycled. onDestroy recycles it and clears it, so a caller must set a new bitmap before each
 * showing. renderViewToBitmap works apart from the fragment's lifecycle and draws the same layout
 * offscreen into a new bitmap.
 */
package com.selmero.reader.mine.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selmero.reader.mine.R;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.util.ViewUtil;

public class ReturnQrFragment extends BaseFragment<FragmentPresenter<ReturnQrFragment>> {

    /**
     * Static so it can be set before this fragment exists. After it is shown, the fragment owns it
     * and recycles it in onDestroy.
     */
    public static Bitmap qrBitmap;

    private TextView mGzhTitle;
    private TextView mGzhHint;
    private ImageView mQrCodeImage;
    private LinearLayout mLlQrImage;
    private TextView mQrCodeTitle;
    private LinearLayout mLlQrCode;
    private TextView mTvQrCode;
    private View mVQrCodeBootom;
    private LinearLayout mLlChargeId;
    private TextView mChargeIdTitle;
    private View mVChargeIdBottom;
    private LinearLayout mLlAddReader;
    private TextView mAddReader;
    private View mView;
    private LinearLayout mLlNote;
    private TextView mNote;
    private View mVNoteBottom;
    private LinearLayout mLlUpdate;
    private TextView mUpdate;
    private View mVUpdate;
    private LinearLayout mLlFree;
    private TextView mFree;

    // Inflates the layout with the given QR code and draws it into a bitmap of the given size.
    public static Bitmap renderViewToBitmap(Context context, Bitmap qrCode, int width, int height) {
        // With a null parent the root's layout params are not applied, so the size comes only from
        // the exact measure specs below.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_return_qr, null, false);
        ImageView  qr = view.findViewById(R.id.iv_activity_return_qr);
        qr.setImageDrawable(new BitmapDrawable(context.getResources(), qrCode));
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1920 request allocates 1080 × 1920 × 4 =
        // 8,294,400 bytes, about 8.3 MB. The caller owns the returned bitmap.
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // An inflated view that is never attached has not been measured or laid out. Without these
        // two calls it would have zero size, and draw would leave the bitmap blank.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.draw(new Canvas(bm));
        return bm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_return_qr, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycling frees the pixel memory early. Clearing the field lets a later onResume detect
        // that no bitmap is available.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the screen when it is resumed without a usable bitmap. This happens when
        // onDestroy of an earlier instance has cleared it or it was never set.
        if (qrBitmap == null || qrBitmap.isRecycled()) {
            finish();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping the root view runs onBackClicked, which finishes the screen.
        view.setOnClickListener(this::onBackClicked);

        mGzhTitle = view.findViewById(R.id.tv_fragment_mine_copy);
        mGzhHint = view.findViewById(R.id.tv_fragment_mine_copy_hint);
        mQrCodeImage = view.findViewById(R.id.iv_activity_return_qr);
        mLlQrImage = view.findViewById(R.id.ll_return_qr_2);
        mQrCodeTitle = view.findViewById(R.id.tv_return_qr_code_title);
        mLlQrCode = view.findViewById(R.id.ll_return_qr);

        mTvQrCode = view.findViewById(R.id.tv_return_qr_code);
        mVQrCodeBootom = view.findViewById(R.id.v_ll_return_qr);
        mLlChargeId = view.findViewById(R.id.ll_return_charge_id);

        mChargeIdTitle = view.findViewById(R.id.tv_return_charge_id);
        mVChargeIdBottom = view.findViewById(R.id.v_ll_return_charge_id);
        mLlAddReader = view.findViewById(R.id.ll_return_add_reader);
        mAddReader = view.findViewById(R.id.tv_return_add_reader);
        mView = view.findViewById(R.id.v_ll_return_add_reader);
        mLlNote = view.findViewById(R.id.ll_return_note);
        mNote = view.findViewById(R.id.tv_return_note);
        mVNoteBottom = view.findViewById(R.id.v_ll_return_note);
        mLlUpdate = view.findViewById(R.id.ll_return_update);
        mUpdate = view.findViewById(R.id.tv_return_update);
        mVUpdate = view.findViewById(R.id.v_ll_return_update);
        mLlFree = view.findViewById(R.id.ll_return_free);
        mFree = view.findViewById(R.id.tv_return_free);
        // BitmapDrawable wraps the shared bitmap and does not copy it. Once onDestroy recycles the
        // bitmap, this drawable can no longer be drawn.
        mQrCodeImage.setImageDrawable(new BitmapDrawable(getResources(), qrBitmap));
        // The frame is built in code from the mine_item_txt colour rather than from a drawable
        // resource.
        mLlQrImage.setBackground(ViewUtil.frameDrawable2(0.5f,0, ContextCompat.getColor(getContext(), R.color.mine_item_txt), 0));
    }



    /**
     * Bound as a method reference in onViewCreated. The view argument is not used.
     */
    private void onBackClicked(View v) {
        finish();
    }
}
