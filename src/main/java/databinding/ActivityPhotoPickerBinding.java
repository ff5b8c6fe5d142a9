/*
 * Binds the photo picker: a photo grid RecyclerView, a folder RecyclerView, the folder name label
 * and a back view, plus two adapter properties. Each setter stores the adapter and installs it on
 * the matching list in one step. The getter and the list therefore agree only while adapters go
 * through these setters. Instances come from bind alone, because the constructor is private.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrito.videomaker.R;

import gallery.FolderAdapter;
import gallery.PhotoGridAdapter;

/**
 * Binding of activity_photo_picker. Its variables photoAdapter and folderAdapter are the adapters
 * of the photo grid and of the folder list.
 */
public class ActivityPhotoPickerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RecyclerView rvFolder;
    public final TextView txtFolderName;
    public final View btnBack;
    /**
     * Null until setPhotoAdapter runs, so getPhotoAdapter returns null before then.
     */
    private PhotoGridAdapter photoAdapter;
    private FolderAdapter folderAdapter;

    private ActivityPhotoPickerBinding(View root) {
        super(null, root, 0);
        recyclerView = ViewCompat.requireViewById(root, R.id.recyclerView);
        rvFolder = ViewCompat.requireViewById(root, R.id.rvFolder);
        txtFolderName = ViewCompat.requireViewById(root, R.id.txtFolderName);
        btnBack = ViewCompat.requireViewById(root, R.id.btnBack);
    }

    public static ActivityPhotoPickerBinding bind(View root) {
        return new ActivityPhotoPickerBinding(root);
    }

    public PhotoGridAdapter getPhotoAdapter() {
        return photoAdapter;
    }

    public void setPhotoAdapter(PhotoGridAdapter adapter) {
        photoAdapter = adapter;
        // Passing null clears both the field and the grid's adapter.
        recyclerView.setAdapter(adapter);
    }

    public FolderAdapter getFolderAdapter() {
        return folderAdapter;
    }

    /**
     * Pairs the folder adapter with rvFolder in the same way that setPhotoAdapter pairs the photo
     * adapter with the grid.
     */
    public void setFolderAdapter(FolderAdapter adapter) {
        folderAdapter = adapter;
        rvFolder.setAdapter(adapter);
    }
}
