package mine5;

/**
 * 文本编辑器
 */
public interface TextEditor {

    /**
     * 插入字符
     * @param characters  字符串
     * @param offset offset
     * @param selection selection
     * @param endOffset 结束的位置
     */
    void insertText(String characters, int offset, int selection, int endOffset);

    /**
     * 编辑
     * @return 编辑
     */
    boolean edit();
}
