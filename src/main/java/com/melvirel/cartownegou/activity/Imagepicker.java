/*
 * Lets the user pick up to a set number of jpeg/png images from local storage, folder by folder,
 * and returns their full paths to the caller. A background thread queries MediaStore, groups the
 * results by parent folder and picks the folder with the most images to show first. It then
 * signals the main thread, which fills a 3-column grid. The grid's name list is shared by
 * reference with the adapter, and selections are kept as full "dir/name" paths, so switching
 * folders through the popup keeps earlier picks. Pressing OK puts the paths, the current folder
 * and the caller's id into the result and finishes.
 */
package com.melvirel.cartownegou.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.ImageFolder;
import com.melvirel.cartownegou.view.ListImageDirPopupWindow;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片选择器：按文件夹浏览本地图片并多选
 */
public class Imagepicker extends BaseActivity implements ListImageDirPopupWindow.OnImageDirSelected
{

    //上级选择图片的模块都要用到这里的意图KEY_M_PATH或KEY_RESULT_ID,以及选中的图片本地地址
    public static final String KEY_RESULT_ID = "KEY_RESULT_ID";
    /**
     * KEY_M_PATH carries the folder shown at the time OK is pressed, and SELECTED_IMGPATH_LIST
     * carries the selected full paths.
     */
    public static final String KEY_M_PATH = "KEY_M_PATH";
    public static final String KEY_MAX_SELECTED_NUMBER = "KEY_MAX_SELECTED_NUMBER";
    public static final String SELECTED_IMGPATH_LIST = "checkedimgs";

    /**
     * Passed to setResult as the result code instead of RESULT_OK, so callers must compare against
     * this value.
     */
    public static final int SELECTED_IMG_CODE = 1;//选择照那我获取回调
    public static final int SELECTED_IMG_REQUEST_CODE = 2;//跳转到当前页面时,我设置请求吗

    @InjectView(R.id.recycler_view_grid)
    RecyclerView recyclerViewGrid;
    @InjectView(R.id.change_folder_btn)
    Button changeFolderBtn;
    @InjectView(R.id.selected_ok_btn)
    Button selectedOkBtn;
    @InjectView(R.id.bottom_toolbar)
    RelativeLayout bottomToolbar;

    /**
     * Shown when the scan starts and dismissed by the handler when the scan thread reports back.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Largest per-folder image count seen so far during the scan; a folder replaces mImgDir only
     * when it beats this count.
     */
    private int mPicsSize;
    /**
     * Folder whose images are listed. The scan sets it and selected() changes it; it stays null
     * when no folder was found.
     */
    private File mImgDir;
    /**
     * Bare file names, not full paths, of the current folder. It is the same list instance the
     * adapter reads, so changing it and calling notifyDataSetChanged refreshes the grid.
     */
    private ArrayList<String> mImgs;

    /**
     * Folders already turned into an ImageFolder, so each folder is added to mImageFloders at most
     * once.
     */
    private HashSet<String> mDirPaths = new HashSet<String>();
    /**
     * Side of one square grid cell, a third of the screen width; a 1080 px wide screen gives 360
     * px cells.
     */
    private int width;
    private int mScreenHeight;

    /**
     * Filled by the scan thread and handed by reference to the folder popup, which lists these
     * folders.
     */
    private List<ImageFolder> mImageFloders = new ArrayList<ImageFolder>();
    /**
     * Sum of the image counts of all folders found by the scan.
     */
    private int totalCount;
    private ListImageDirPopupWindow mListImageDirPopupWindow;
    private PickerAdapter adapter;
    private int resultid;//发送过来的id在结果集返回而去

    // 只列出文件夹里的jpg/png图片，和扫描计数、切换文件夹时一样
    private static final FilenameFilter IMAGE_FILES = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
            // The suffix match is case-sensitive, so a name such as "A.JPG" is not listed.
            return filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg");
        }
    };

    /**
     * This handler belongs to the thread that creates the activity, so handleMessage runs on the
     * main thread and may touch views. It receives the single message the scan thread sends when
     * it finishes, whether or not anything was found.
     */
    private Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            mProgressDialog.dismiss();
            if (mImgDir != null) {
                // 绑定数据适配数据
                mImgs.addAll(Arrays.asList(mImgDir.list(IMAGE_FILES)));
                changeFolderBtn.setText(mImgDir.getName());
                // The adapter builds each cell's path as this folder plus "/" plus the name, so
                // the folder has to be set before the notify.
                adapter.setmDirPath(mImgDir.getAbsolutePath());//因为点击不同的照片文件夹list值不同,更新文件夹的path
                adapter.notifyDataSetChanged();
            }
        };
    };

    /**
     * Replaced in onCreate when the caller passes KEY_MAX_SELECTED_NUMBER.
     */
    private int MAX_SELECTED_NUMBER = 8;//默认最多选择8张
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagepicker);

        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        // -1 means the extra is absent and the default of 8 stays; an extra of 3 caps the
        // selection at 3.
        int number = bundle.getInt(KEY_MAX_SELECTED_NUMBER, -1);
        resultid = bundle.getInt(KEY_RESULT_ID, -1);

        if (number != -1){
            MAX_SELECTED_NUMBER = number;
        }

        setupTitleBtn();
        // initView must run before initEvent and before the scan, because both use the adapter and
        // mImgs that it creates.
        initView();
        initEvent();
        //利用ContentProvider扫描手机中的图片
        getContetImages();
    }

    private void initView() {
        mTitleText.setText("选择图片");
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mScreenHeight = outMetrics.heightPixels;
        // The same 3 is used as the column count below, so three cells of this width fill one row.
        width = outMetrics.widthPixels/3;
        GridLayoutManager manager = new GridLayoutManager(this,3);
        recyclerViewGrid.setLayoutManager(manager);
        recyclerViewGrid.setHasFixedSize(true);
        mImgs = new ArrayList<>();
        adapter = new PickerAdapter(mImgs,"");
        recyclerViewGrid.setAdapter(adapter);
        //ListImageDirPopupWindow
        mListImageDirPopupWindow = new ListImageDirPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, (int)(mScreenHeight*0.7),
                mImageFloders, LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_dir, null));
        // The popup built just above is full width and 70% of the screen height, so a 1920 px tall
        // screen gives 1344 px. It reports the chosen folder back through selected().
        mListImageDirPopupWindow.setOnImageDirSelected(this);
        mListImageDirPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {

            @Override
            public void onDismiss()
            {
                // 恢复背景亮度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Undoes the 0.3 dimming set in showChangeFolderPopWindow, however the popup was
                // closed.
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void initEvent() {
        // Toggles the clicked image in the selection set, keyed by the full path. The clicked
        // view's checkbox and dark overlay are changed directly rather than by rebinding.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onitemClick(int postion,View v) {
                //得到当前的checkbox和图片
                AppCompatCheckBox checkBox = (AppCompatCheckBox)v.findViewById(R.id.checkbox);
                ImageView mImageView = (ImageView)v.findViewById(R.id.iv_item_imageView);
                // postion comes from the holder's layout position and indexes the shared name
                // list.
                String item = adapter.mimgs.get(postion);
                //利用mSelectedImage判断集合来判断当前是否选犯了选择的集合，通过改变checkebox的选中状态和间接下图片的亮暗分别展示
                if (adapter.mSelectedImage.contains(adapter.mDirPath + "/" +item))
                {
                    //有添加过了,清除添加样式
                    adapter.mSelectedImage.remove(adapter.mDirPath + "/" + item);
                    // Removing the path takes the image out of the count, which frees a slot for
                    // another pick.
                    checkBox.setChecked(false);
                    mImageView.setColorFilter(null);
                } else {
                    //没有选中，点击后判断是否可添加
                    if (adapter.mSelectedImage.size() < MAX_SELECTED_NUMBER){
                        adapter.mSelectedImage.add(adapter.mDirPath + "/" +item);
                        checkBox.setChecked(true);
                        // A translucent black filter darkens selected images; onBindViewHolder
                        // applies the same colour so recycled cells match.
                        mImageView.setColorFilter(Color.parseColor("#77000000"));
                    }else {
                        // Reached when the set already holds MAX_SELECTED_NUMBER paths; with the
                        // default of 8, the ninth click shows this toast and adds nothing.
                        showToast("最多只能选择"+MAX_SELECTED_NUMBER+"张", recyclerViewGrid);
                    }
                }
                // Runs after every click, including a refused one, so the button always reflects
                // the current count.
                updateselected();
            }
        });
        // The scan starts only after this method, so mImgDir is normally still null here; the
        // handler sets the button text once the scan has finished.
        if (mImgDir != null){
            changeFolderBtn.setText(mImgDir.getName());
        }
        changeFolderBtn.setOnClickListener(this);

        // The button starts disabled and updateselected enables it once something is selected.
        selectedOkBtn.setEnabled(false);
        selectedOkBtn.setText(R.string.string_complete);

        selectedOkBtn.setOnClickListener(this);
    }

    private void updateselected() {
        // With 3 paths selected the label reads 完成(3); at zero it goes back to the plain string
        // and is disabled.
        if (adapter.mSelectedImage.size() > 0 ){
            selectedOkBtn.setText("完成("+adapter.mSelectedImage.size()+")");
            selectedOkBtn.setEnabled(true);
        }else {
            selectedOkBtn.setEnabled(false);
            selectedOkBtn.setText(R.string.string_complete);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.selected_ok_btn:
                Intent intent = new Intent();
                // The LinkedList is copied into an ArrayList because putStringArrayListExtra takes
                // an ArrayList.
                ArrayList<String> list = new ArrayList<String>();
                list.addAll(adapter.mSelectedImage);
                // OK is enabled only after a selection, and images can only be selected once the
                // handler has listed a non-null mImgDir, so it is set here.
                intent.putExtra(KEY_M_PATH,mImgDir.getAbsolutePath());
                intent.putStringArrayListExtra(SELECTED_IMGPATH_LIST,list);
                // Echoes back the id received in onCreate, -1 if none was sent, so the caller can
                // tell which request the result belongs to.
                intent.putExtra(KEY_RESULT_ID,resultid);
                setResult(SELECTED_IMG_CODE,intent);
                finish();
                break;
            case R.id.change_folder_btn:
                showChangeFolderPopWindow();
                break;
        }
    }

    private void showChangeFolderPopWindow() {
        mListImageDirPopupWindow
                .setAnimationStyle(R.style.anim_popup_dir);
        // The popup is anchored to the bottom toolbar, and the window is dimmed to 0.3 until the
        // dismiss listener restores it.
        mListImageDirPopupWindow.showAsDropDown(bottomToolbar, 0, 0);
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    private void getContetImages() {
        // Without mounted external storage no dialog is shown and no scan starts, so the grid
        // stays empty.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
        {
            showToast("暂无外部存储", recyclerViewGrid);
            return;
        }
        // 显示进度条
        mProgressDialog = ProgressDialog.show(this, null, "正在加载...");

        // The worker writes mImageFloders, mDirPaths, mImgDir, mPicsSize and totalCount, then
        // hands control to the main thread through the handler.
        new Thread(new Runnable(){

            @Override
            public void run()
            {
                String firstImage = null;

                // The query asks for images whose MIME type is jpeg or png, newest first by
                // DATE_ADDED.
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = getContentResolver();

                // 只查询jpeg和png的图片
                Cursor cursor = mContentResolver.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[] { "image/jpeg", "image/png" },
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (cursor == null) {
                    // A message is sent even when the query gives no cursor, so the progress
                    // dialog is still dismissed.
                    handler.sendEmptyMessage(0);
                    return;
                }

                while (cursor.moveToNext())
                {
                    // 获取图片的路径
                    String path = cursor.getString(cursor
                            .getColumnIndex(MediaStore.Images.Media.DATA));

                    // 拿到第一张图片的路径
                    if (firstImage == null) {
                        firstImage = path;
                    }
                    // 获取该图片的父路径名
                    File parentFile = new File(path).getParentFile();
                    // A path with no parent directory cannot be grouped, so that row is skipped.
                    if (parentFile == null) {
                        continue;
                    }
                    String dirPath = parentFile.getAbsolutePath();
                    ImageFolder imageFloder = null;
                    // 利用一个HashSet防止多次扫描同一个文件夹
                    if (mDirPaths.contains(dirPath))
                    {
                        // Rows come newest first, so the first row of each folder gives its cover
                        // image and later rows from that folder are skipped here.
                        continue;
                    } else
                    {
                        mDirPaths.add(dirPath);
                        // 初始化imageFloder
                        imageFloder = new ImageFolder();
                        imageFloder.setDir(dirPath);
                        imageFloder.setFirstImagePath(path);
                    }
                    // The count comes from listing the folder on disk by suffix, not from the
                    // query rows, so it counts every matching file in that folder.
                    String[] picNames = parentFile.list(new FilenameFilter()
                    {
                        @Override
                        public boolean accept(File dir, String filename)
                        {
                            if (filename.endsWith(".jpg")
                                    || filename.endsWith(".png")
                                    || filename.endsWith(".jpeg"))
                                return true;
                            return false;
                        }
                    });
                    // list returns null when the path is not a readable directory; the folder is
                    // then left out of the popup, though it stays in mDirPaths.
                    if (picNames == null) {
                        continue;
                    }
                    int picSize = picNames.length;
                    totalCount += picSize;

                    imageFloder.setCount(picSize);
                    mImageFloders.add(imageFloder);

                    // The strict comparison means that on a tie the folder met first, the one with
                    // the newer cover image, is kept.
                    if (picSize > mPicsSize)
                    {
                        mPicsSize = picSize;
                        mImgDir = parentFile;
                    }
                }
                // The message goes out once the loop is done, so the handler sees the final
                // mImgDir.
                handler.sendEmptyMessage(0);
                cursor.close();
            }
        }).start();


    }

    @Override
    public void selected(ImageFolder floder) {
        mImgDir = new File(floder.getDir());
        mImgs.clear();
        mImgs.addAll(Arrays.asList(mImgDir.list(new FilenameFilter()
        {
            @Override
            public boolean accept(File dir, String filename)
            {
                if (filename.endsWith(".jpg") || filename.endsWith(".png")
                        || filename.endsWith(".jpeg"))
                    return true;
                return false;
            }
        })));

        adapter.setmDirPath(mImgDir.getAbsolutePath());
        adapter.notifyDataSetChanged();
        changeFolderBtn.setText(floder.getName());
        // Dismissing the popup also runs the dismiss listener, which restores the window
        // brightness.
        mListImageDirPopupWindow.dismiss();
    }



    /**
     * Grid adapter: holds the bare names, the folder they live in, and the selection set of full
     * paths that the activity reads and changes.
     */
    class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.ViewHolder>{
        private ArrayList<String> mimgs;
        private String mDirPath;
        /**
         * Holds full paths such as a folder path plus "/" plus the name, so identical names in two
         * folders stay distinct.
         */
        public List<String> mSelectedImage = new LinkedList<String>();

        private OnItemClickListener listener;
        public PickerAdapter(ArrayList<String> mimgs,String m_dirPath){
            this.mimgs = mimgs;
            this.mDirPath = m_dirPath;
        }

        public void setmDirPath(String m_dirPath){
            mDirPath = m_dirPath;
        }

        public void setOnItemClickListener(OnItemClickListener listener){
            this.listener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item_layout,parent,false);
            // Every cell is forced to a width-by-width square, whatever size the inflated layout
            // asked for.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, width);
            v.setLayoutParams(layoutParams);
            ViewHolder holder = new ViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // For folder /sdcard/DCIM/Camera and name a.jpg this loads /sdcard/DCIM/Camera/a.jpg,
            // the same string used as the selection key.
            File file = new File(mDirPath + "/" + mimgs.get(position));
            Glide.with(Imagepicker.this)
                    .load(file)
                    .into(holder.imageView);

            //通过全局的已选择集合和当前position对应的图顿判断来判断是否已经存在选择集合
            if (mSelectedImage.contains(mDirPath + "/" + mimgs.get(position))){
                holder.checkBox.setChecked(true);
                holder.imageView.setColorFilter(Color.parseColor("#77000000"));
            }else {
                // Both branches set the checkbox and the filter because holders are reused;
                // otherwise a recycled cell would keep the previous image's look.
                holder.checkBox.setChecked(false);
                holder.imageView.setColorFilter(null);
            }
        }

        @Override
        public int getItemCount() {
            return mimgs.size();
        }

        /**
         * Caches the cell's views and forwards clicks on the whole cell to the adapter's listener.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            public ImageView imageView;
            public RelativeLayout item_root;
            public AppCompatCheckBox checkBox;
            public ViewHolder(View view){
                super(view);
                imageView = (ImageView)view.findViewById(R.id.iv_item_imageView);
                item_root = (RelativeLayout)view.findViewById(R.id.item_root);
                checkBox = (AppCompatCheckBox)view.findViewById(R.id.checkbox);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Clicks are dropped while no listener is set; the activity sets one in initEvent.
                if (listener != null)
                    //点击后进行选择,因为要刷新不能通过onBinder来进刷新了,只能通过这个接口在外部绑定
                    listener.onitemClick(getLayoutPosition(),v);
            }
        }
    }

    /**
     * Gets the clicked cell's position and root view so the handler can update that cell directly.
     */
    public interface OnItemClickListener{
        void onitemClick(int postion,View v);
    }
}
