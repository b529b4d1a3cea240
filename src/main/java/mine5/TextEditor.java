package mine5;

/**
 * 下载列表页：接收下载进度，切换编辑模式
 */
public interface TextEditor {

    /**
     * 下载进度
     * @param bookId 书籍 id
     * @param state 下载状态
     * @param curr 当前章节
     * @param max 最大章节
     */
    void onDownloadUpdate(String bookId, int state, int curr, int max);

    /**
     * 切换编辑模式
     * @return 编辑模式已关闭，或没有可编辑内容
     */
    boolean edit();
}
