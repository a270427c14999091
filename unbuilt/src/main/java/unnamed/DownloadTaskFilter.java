package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

/**
 * 下载任务过滤器
 */
public interface DownloadTaskFilter {
    /**
     * 校验下载任务是否合法
     */
    boolean accept(FileDownloadModel model);

    /**
     * 返回下载任务id
     */
    int resolveId(String url, int taskId);
}
