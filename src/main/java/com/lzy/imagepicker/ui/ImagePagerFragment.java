/*
 * Shows a list of image URLs full screen in a swipeable pager, with an optional caption per page,
 * and lets the user save the shown image to external storage. onCreateView reads the start
 * position, URL list and title list from the fragment arguments, wraps each URL in an ImageItem
 * and hands the list to an ImagePageAdapter on a ViewPagerFixed. mCurrentPosition is shared state:
 * the page-change listener writes it and refreshes the caption, and the long-press save action
 * reads it to pick which URL to download.
 */
package com.lzy.imagepicker.ui;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.adapter.ImagePageAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.weltato.app.R;
import com.weltato.core.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 功能:放大图片页
 **/
public class ImagePagerFragment extends Fragment
{
    /**
     * Starts from the argument and is overwritten on each page selection; the save action reads it
     * when the dialog item is clicked.
     */
    protected int mCurrentPosition = 0; // 当前展示图片的位置

    private ViewPagerFixed mViewPager;
    private ImagePageAdapter mAdapter;
    protected ArrayList<ImageItem> mImageItems;

    private ArrayList<String> mTitles;
    private View bottomBar;
    private TextView message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        //获取选中的图片
        mCurrentPosition = getArguments().getInt(ImagePicker.EXTRA_DISPLAY_POSITION, 0);
        // The caller must supply this URL list, since it is iterated without a null check.
        ArrayList<String> urls = (ArrayList<String>) getArguments().getSerializable(ImagePicker.EXTRA_DISPLAY_ITEMS);
        //初始化图片数据
        mImageItems = new ArrayList<>();
        // Each URL becomes an ImageItem holding only its path, so pager positions line up one to
        // one with URL and title positions.
        for(int i = 0; i < urls.size(); i++){
            ImageItem imageItem = new ImageItem();
            imageItem.path = urls.get(i);
            mImageItems.add(imageItem);
        }
        //初始化titles
        mTitles = (ArrayList<String>) getArguments().getSerializable(ImagePicker.EXTRA_DISPLAY_TITLES);

        View view = inflater.inflate(R.layout.fr_image_pager, container, false);
        mViewPager = (ViewPagerFixed) view.findViewById(R.id.viewpager);
        mAdapter = new ImagePageAdapter(getActivity(), mImageItems);
        mAdapter.setPhotoViewClickListener(new ImagePageAdapter.PhotoViewClickListener()
        {
            @Override
            public void OnPhotoTapListener(View view, float x, float y)
            {

            }

            // A tap on the view leaves the screen through the activity's back handling.
            @Override
            public void OnViewTapListener(View view, float x, float y)
            {
                getActivity().onBackPressed();
            }

            @Override
            public void onLongClick(final View view)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                // The dialog has a single item, so which is not consulted.
                builder.setItems(new String[]{"保存图片"}, new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Captured once so the saved file is named from the same path that is
                        // downloaded.
                        final String url = mImageItems.get(mCurrentPosition).path;
                        // Glide fetches the original file, possibly from its cache, and passes it
                        // to onResourceReady as a File.
                        Glide.with(getActivity()).download(mImageItems.get(mCurrentPosition).path).into(new SimpleTarget<File>()
                        {
                            @Override
                            public void onResourceReady(File resource, Transition<? super File> transition)
                            {
                                // The screen may have been left while the download ran.
                                if (getActivity() == null) return;
                                String fileName;
                                if(Environment.getExternalStorageState().equals(
                                        Environment.MEDIA_MOUNTED)){
                                    // The target folder is the external storage root plus the
                                    // app's package name as a subfolder.
                                    String directoryName = Environment.getExternalStorageDirectory()
                                            .getAbsolutePath() + "/" + getActivity().getApplicationContext().getPackageName();

                                    int separatorIndex = url.lastIndexOf("/");
                                    if(separatorIndex >= 0){
                                        fileName = url.substring(separatorIndex + 1); // Name after last / in uri.
                                        directoryName += "/" + fileName;
                                        File newFile = new File(directoryName);
                                        try
                                        {
                                            // On any exception the trace is printed and the method
                                            // returns before the toast and media-scan broadcast,
                                            // so the user sees no result.
                                            FileUtils.copyfile(resource, newFile,true);
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                            return;
                                        }

                                        // The toast is skipped while the activity is finishing,
                                        // but the broadcast below is still sent.
                                        if(!getActivity().isFinishing())
                                            Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                                        // 最后通知图库更新
                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE with the
                                        // file URI asks the media scanner to index the copied file
                                        // so it appears in the gallery.
                                        Uri uri = Uri.fromFile(newFile);
                                        intent.setData(uri);
                                        getActivity().sendBroadcast(intent);

                                    }
                                } else {
                                    // Shown when external storage is not mounted; no download
                                    // result is kept.
                                    Toast.makeText(getActivity(), "外部存储不可用", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                });

                builder.create().show();

            }
        });

        mViewPager.setAdapter(mAdapter);
        // Passing false skips the smooth-scroll animation, so the pager opens directly on the
        // chosen image.
        mViewPager.setCurrentItem(mCurrentPosition, false);

        bottomBar = view.findViewById(R.id.bottom_bar);
        message = (TextView) view.findViewById(R.id.message);
        // Titles are optional: a null or empty list hides the bottom bar for the whole screen, and
        // a list shorter than the images leaves extra positions blank, e.g. 2 titles for 3 images
        // shows empty text on position 2.
        if(mTitles == null || mTitles.isEmpty()){
            bottomBar.setVisibility(View.GONE);
            message.setText("");
        } else {
            bottomBar.setVisibility(View.VISIBLE);
            if(mTitles.size() > mCurrentPosition){
                message.setText(mTitles.get(mCurrentPosition));
            } else {
                message.setText("");
            }
        }

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeping the shared position current makes a later save act on the visible page;
                // the caption logic repeats the initial setup.
                mCurrentPosition = position;
                if(mTitles == null || mTitles.isEmpty()){
                    message.setText("");
                } else {
                    if(mTitles.size() > mCurrentPosition){
                        message.setText(mTitles.get(mCurrentPosition));
                    } else {
                        message.setText("");
                    }
                }
            }
        });

        return view;
    }
}
