package mine5;

/**
 * 文本编辑器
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
     * 编辑
     * @return 编辑
     */
    boolean edit();
}
