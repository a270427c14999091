/*
 * Removes an image's entry from the external image media store by file path, then broadcasts an
 * intent carrying the file's URI.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

/**
 * 从系统图库删除图片
 */
public class MediaStoreHelper {

    /**
     * 从手机系统删除这张图片的记录
     *
     * @return 文件存在并已处理时返回 true
     */
    public static boolean deleteImageFile(Context context, String filePath) {
        // Empty or null paths go straight to returning false.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // Only a file still on disk is handled, and a missing file returns false.
            if (file.exists()) {
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // The path is spliced into the selection text with no selection arguments, and the
                // deleted row count is not checked.
                context.getContentResolver().delete(uri, StringResolver.resolve("") + filePath + StringResolver.resolve(""), null);
                // 最后通知图库更新
                Intent scanIntent = new Intent(StringResolver.resolve(""));
                Uri contentUri = Uri.fromFile(file);
                scanIntent.setData(contentUri);
                context.sendBroadcast(scanIntent);
                if (67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
                return true;
            }
        }
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }
}
