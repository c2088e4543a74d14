/*
 * Validates the command form and queues exactly one task on the event queue. That task is either
 * the first warning that applies or a RegisterCommandTask carrying the trimmed name, the encoding,
 * the trimmed path and the memo. The checks run in this order: name and path present, an encoding
 * for parameterized URLs, a name unused in both tables, and for non-URL paths an existing absolute
 * file.
 */
package belvevel.frame;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import org.apache.commons.lang.StringUtils;

import belvevel.shortcut2.FileUtil;

final class ValidateInputListener implements ActionListener
{
    final ExFrame frame;
    
    ValidateInputListener(ExFrame frame)
    {
        this.frame = frame;
    }

    public final void actionPerformed(final ActionEvent event)
    {
        final String commandName = FileUtil.trimSpaces(this.frame.commandNameField.getText());

        final String selectedEncoding = (String) this.frame.encodingBox.getSelectedItem();
        // A null or empty selection is stored as a full-width dash for registration, but the URL
        // check below still tests the raw selection.
        final String encoding = StringUtils.isEmpty(selectedEncoding) ? "－" : selectedEncoding;
        
        final String path  = FileUtil.trimSpaces(this.frame.pathField.getText());
        final String memo = this.frame.memoField.getText();

        // コマンド名 または コマンドパスが未入力の場合
        if (StringUtils.isEmpty(commandName) || StringUtils.isEmpty(path) || "ここにドラッグ＆ドロップできます。".equals(path))
        {
            EventQueue.invokeLater(new RequiredFieldErrorTask(this));
            return;															// 更新・追加不可
        }
        
        // URL文字コード類推不可
        if (FileUtil.isPercentUrl(path) && StringUtils.isEmpty(selectedEncoding))
        {
            EventQueue.invokeLater(new UrlEncodingErrorTask(this));
            return;															// 更新・追加不可
        }
        
        // 同一コマンド名存在
        if (this.frame.commandTable.containsCommand(commandName) || this.frame.groupTable.containsGroup(commandName))
        {
            EventQueue.invokeLater(new DuplicateCommandWarning(this));
            return;															// 更新・追加不可
        }
        
        // コマンドパス存在、パス指定なし
        if (! FileUtil.isUrl(path))
        {
            final File file = new File(path);
            
            // Existence is checked before absoluteness, so a relative path that resolves against
            // the working directory passes this test and is then rejected below.
            if (! file.exists())
            {
                EventQueue.invokeLater(new InvalidPathValueWarning(this));
                return;														// 更新・追加不可
            }
            
            if (! file.isAbsolute())
            {
                EventQueue.invokeLater(new PathSpecifyWarning(this));
                return;														// 更新・追加不可
            }
        }

        // This point is reached only after every earlier check has passed.
        EventQueue.invokeLater(new RegisterCommandTask(this, commandName, encoding, path, memo));
    }
}
