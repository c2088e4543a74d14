package belvevel.frame;

import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

// メニューバー
public final class FrameMenuBar extends JMenuBar
{
    public FrameMenuBar()
    {
        // ファイルメニュー
        JMenu fileMenu = new JMenu("ファイル(F)");
        fileMenu.setMnemonic(KeyEvent.VK_F);
        
        // 終了アイテム
        JMenuItem closeItem = new JMenuItem("終了(X)");
        closeItem.setMnemonic(KeyEvent.VK_X);
        closeItem.addActionListener(new ExitActionListener(this));
        
        // ファイルメニューに登録
        fileMenu.add(closeItem);
        
        // ファイルメニュー登録
        this.add(fileMenu);
        
        // ヘルプメニュー
        JMenu helpMenu = new JMenu("ヘルプ(H)");
        helpMenu.setMnemonic(KeyEvent.VK_H);
        
        // ヘルプアイテム
        JMenuItem helpItem = new JMenuItem("ヘルプ(H)");
        helpItem.setMnemonic(KeyEvent.VK_H);
        helpItem.addActionListener(new HelpActionListener(this));
        
        // バージョン情報アイテム
        JMenuItem versionItem = new JMenuItem("バージョン情報(V)");
        versionItem.setMnemonic(KeyEvent.VK_V);
        versionItem.addActionListener(new ShowVersionInfoListener(this));
        
        // ヘルプメニューに登録
        helpMenu.add(helpItem);
        helpMenu.addSeparator();
        helpMenu.add(versionItem);
        
        // ヘルプメニュー登録
        this.add(helpMenu);
    }
    
    // バージョン情報を表示する
    static void showVersionInfo(FrameMenuBar menuBar)
    {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("<html><table>");
        buffer.append("<tr><td><font size=+1 color=#003399>").append("Keningo").append("</font>");
        buffer.append("　( バージョン ").append("0.1.1").append(" )</td></tr>");
        buffer.append("<tr><td align=right><font color=#222222>").append("Copyright (C) 2009-2012 Sample Works, All rights reserved.").append("</font></td></tr>");
        buffer.append("</table></html>");
        final String message = buffer.toString();
        
        // With DEFAULT_OPTION the dialog offers only an OK button. The supplied icon replaces the
        // standard one, and the returned choice is ignored.
        JOptionPane.showConfirmDialog(null, message, "バージョン情報", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, ExFrame.appIcon);
    }
}
