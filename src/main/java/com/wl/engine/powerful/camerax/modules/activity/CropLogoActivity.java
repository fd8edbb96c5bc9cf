/*
 * Loads the image at "extra_logo_path" with Glide as an RGB_565 bitmap, shows it, and sizes the
 * crop overlay to the image's displayed area. On confirm it maps the overlay rectangle back into
 * bitmap pixels, cuts that region out and sends it to LogoViewModel.processLogo. The bitmap field
 * links loading and cropping. The saved path is stored as the brand logo path for type 1001 and as
 * the watermark picture for any other type, then posted as a BrandLogoChosenEvent before the
 * activity finishes. The view model's loading state shows or hides the loading indicator.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import app.binding.CropBinding;
import event.BrandLogoChosenEvent;
import app.res.StringRes;
import viewmodel.LogoViewModel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomTarget;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseVmActivity;
import com.wl.engine.powerful.camerax.utils.AppPrefs;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.request.transition.Transition;

public class CropLogoActivity extends BaseVmActivity<CropBinding, LogoViewModel> implements View.OnClickListener{

    private Bitmap bitmap;
    /**
     * Launch type; 1001 by default, 2001 from startForBrandLogo.
     */
    private int type;

    public static void startForLogo(Context context, String logoPath){
        Intent intent = new Intent(context, CropLogoActivity.class);
        intent.putExtra("extra_logo_path", logoPath);
        intent.putExtra("extra_type", 1001);
        context.startActivity(intent);
    }

    public static void startForBrandLogo(Context context, String logoPath){
        Intent intent = new Intent(context, CropLogoActivity.class);
        intent.putExtra("extra_logo_path", logoPath);
        intent.putExtra("extra_type", 2001);
        context.startActivity(intent);
    }

    @Override
    protected Class getViewModelClass() {
        return LogoViewModel.class;
    }

    @Override
    protected CropBinding getViewBing() {
        return CropBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initialView() {
        super.initialView();
        binding.titleText.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        observeViewModel();
        if(getIntent() != null){
            type = getIntent().getIntExtra("extra_type", 1001);
            loadImage(getIntent().getStringExtra("extra_logo_path"));
        }
    }

    @Override
    public void onClick(View v) {
        if(v == binding.titleText){
            onBackPressed();
        }else if(v == binding.actionButton){
            // Disabled while a crop is in flight; it is enabled again when there is no bitmap yet
            // or the save returns an empty path.
            binding.actionButton.setEnabled(false);
            cropImage();
        }
    }

    private void cropImage(){
        if(bitmap == null){
            binding.actionButton.setEnabled(true);
            return;
        }
        //得到裁剪框的坐标
        final int[] cropBounds = binding.cropView.getCropRect();

        final Rect rect = new Rect();
        binding.previewImage.getLocalVisibleRect(rect);//得到ImageView可见区域的坐标
        final Rect imageRect = computeImageRect(binding.previewImage);

        //计算裁剪矩形在源图中的坐标，计算错误会带来加载bitmap的IllegalArgumentException
        final int cropLeft = (int) ((cropBounds[0] - rect.left)*1.0f / imageRect.width()*bitmap.getWidth());
        final int cropTop = (int) ((cropBounds[1] - rect.top)*1.0f / imageRect.height()*bitmap.getHeight());
        final int cropWidth = (int) ((cropBounds[2] - cropBounds[0])*1.0f / imageRect.width()*bitmap.getWidth());
        final int cropHeight = (int) ((cropBounds[3] - cropBounds[1])*1.0f / imageRect.height()*bitmap.getHeight());
        // The bitmap field is set only after loading finishes; a click before that is ignored
        // above.
        final Bitmap cropBitmap = Bitmap.createBitmap(bitmap, cropLeft, cropTop, cropWidth, cropHeight);
        //裁剪完后，交给ViewModel处理
        viewModel.processLogo(cropBitmap, false, type == 2001);
    }

    private void observeViewModel(){
        viewModel.savedPath().observe(this, path -> onCropResult(path));
        viewModel.loadingState().observe(this, loading -> toggleLoading(loading));
    }

    private void onCropResult(String logoPath){
        if(TextUtils.isEmpty(logoPath)){
            binding.actionButton.setEnabled(true);
            Toaster.showShort(getString(StringRes.logoNameEmpty));
        }else{
            // Type 1001 stores the result as the brand logo; every other type, 2001 included,
            // stores it as the watermark picture.
            if(type == 1001) {
                AppPrefs.saveLastBrandLogoPath(logoPath);
            }else{
                AppPrefs.saveLastWatermarkPic(logoPath);
            }
            BrandLogoChosenEvent event = new BrandLogoChosenEvent(logoPath);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    private void toggleLoading(Boolean showLoading){
        if(showLoading){
            showLoading();
        }else{
            dismissLoading();
        }
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    private void loadImage(String imagePath) {
        ((RequestBuilder) Glide.with(this).asBitmap().load(imagePath).format(DecodeFormat.PREFER_RGB_565)).into(new CustomTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                onBitmapLoaded((Bitmap) resource, transition);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            public void onBitmapLoaded(Bitmap resource, Transition transition) {
                bitmap = resource;
                showImage(bitmap);
            }
        });
    }

    private void showImage(Bitmap image){
        binding.previewImage.setImageBitmap(image);
        this.bitmap = image;
        // The 100 ms delay lets the ImageView lay out and set its image matrix before the
        // displayed size is read from it.
        binding.previewImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Rect rect = CropLogoActivity.this.computeImageRect(binding.previewImage);
                if (rect != null) {
                    final RelativeLayout.LayoutParams mCropViewLayoutParams = (RelativeLayout.LayoutParams) binding.cropView.getLayoutParams();
                    // Only the rectangle's width and height are used, so the overlay matches the
                    // image's displayed size.
                    mCropViewLayoutParams.width = rect.width();
                    mCropViewLayoutParams.height = rect.height();
                    binding.cropView.setLayoutParams(mCropViewLayoutParams);
                    binding.cropView.setVisibility(View.VISIBLE);
                }
            }
        }, 100);
    }

    /**
     * 算出图片实际显示的区域。
     */
    public Rect computeImageRect(ImageView imageView) {
        // Needs a drawable already on the view; the scale entries of the matrix give the displayed
        // size, and the translation entries are not read.
        final Matrix matrix = imageView.getImageMatrix();
        final float[] values = new float[10];
        matrix.getValues(values);
        final Drawable drawable = imageView.getDrawable();
        final float iw = drawable.getIntrinsicWidth();
        final float ih = drawable.getIntrinsicHeight();
        //scaleX = values[0], scaleY = values[4], transX = values[2], transY = values[5].

        int w = (int) (values[0]*iw);
        int h = (int) (values[4]*ih);
        // Centres the scaled size within the intrinsic size; with a 1000x800 drawable at scale
        // 0.5, w is 500, h is 400 and the result is (250, 200, 750, 600).
        final float baseX = (iw - w)/2.0f;
        final float baseY = (ih - h)/2.0f;
        Rect bounds = new Rect();
        bounds.left = (int) baseX;
        bounds.top = (int) baseY;
        bounds.right = bounds.left + w;
        bounds.bottom = bounds.top + h;
        return bounds;
    }

}
