/*
 * Builds the help panel: a fixed Japanese usage text, assembled section by section, is shown
 * read-only in a line-wrapping text area inside a bordered scroll pane on a new panel. buildPanel
 * is static and keeps no state, so each call makes fresh components holding the same text.
 */
package belvevel.frame;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;

/**
 * 使い方解説
 */
public final class UsageGuide
{
    /**
     * 使い方解説を設定
     * @return 設定したJPanel
     */
    public static JPanel buildPanel()
    {       
        // 表示メッセージを作成
        String usageGuide;
        // Hard line breaks are written as "\r\n"; appends without one continue the same paragraph,
        // so consecutive sentences join into one long line that the text area's wrapping breaks
        // for display.
        StringBuffer buffer = new StringBuffer();
        
        // Each section starts with a "■" heading line, and an extra "\r\n" leaves a blank line
        // between sections.
        buffer.append("■ ソフト概要").append("\r\n");
        buffer.append("Keningo(ケニンゴ)は、自分で作成したコマンドをファイル名を指定して実行ダイアログから実行できるようにするためのツールです。").append("\r\n");
        buffer.append("\r\n");
        
        buffer.append("■ 基本的な使い方").append("\r\n");
        buffer.append("最初に作成したコマンドを実行できるようにするために、本ツールを配置したパスを環境変数Pathに設定する必要があります。");
        // Backslashes are doubled in the literals so the displayed example paths show single
        // backslashes.
        buffer.append("「shortcut_rdb」フォルダまで指定してください。\r\n(ex. パス「c:\\temp\\keningo\\shortcut_rdb」を環境変数Pathに加える)\r\n");
        buffer.append("Windows XPをご使用の方は、環境変数欄の設定ボタンや解除ボタンを押下することで環境変数Pathに設定したり、解除したりすることが可能です。");
        buffer.append("(もちろん、自身で環境変数を設定してもかまいません。簡単に設定できるので、WEB上の情報を参考にしてください)\r\n");
        buffer.append("あとは、コマンドを作成後、ファイル名を指定して実行ダイアログで、任意のコマンドを入力しEnterを押下することで");
        buffer.append("そのコマンドに関連づけられたURLやファイルを開いたり、プログラムを実行することができるようになります。");
        buffer.append("なお、UAC制御に阻まれてコマンドを実行できない場合は、本ツールを配置したパスに対してUAC制御を無効にするなどして対応してください。");
        buffer.append("UAC制御に実行を阻まれる件についても、簡単に対応できるので、WEB上の情報を参考にしてください\r\n");
        buffer.append("(ex. パス「c:\\temp\\keningo」配下のファイルの実行を常に許可するようにする)\r\n");
        buffer.append("\r\n");
        
        buffer.append("例えば、コマンド名「市況」、実行パス「C:\\Documents and Settings\\user\\デスクトップ\\市況メモ.txt」でコマンドを作成した場合、");
        buffer.append("ファイル名を指定して実行ダイアログで、「市況」と入力しEnterを押下することで、市況メモ.txtを開くことができるようになります。");
        buffer.append("(ファイル名を指定して実行ダイアログはショートカットキー([Windows] + [R])で表示させると楽です)\r\n");
        buffer.append("ファイルパスだけでなく、Webパスも指定することが可能です。コマンド名「ya」、実行パス「http://www.yahoo.co.jp」でコマンドを作成した場合、");
        buffer.append("ファイル名を指定して実行ダイアログで、「ya」と入力しEnterを押下することで、Yahoo!のサイトを表示することができるようになります。").append("\r\n");
        // The rule stated here, that "%p" in a Web path is replaced by the text typed after the
        // command and one half-width space, is only described; nothing in this method applies it.
        buffer.append("Webパスにパラメータを渡す場合は、実行パスに「%p」を含めてコマンドを作成してください。");
        buffer.append("「%p」がパラメータに指定された文字列に置換されてコマンドが実行されます。(なお、Webパスにしかパラメータを渡すことができません)").append("\r\n");
        buffer.append("例えば、ファイル名を指定して実行ダイアログで、");
        buffer.append("「g やなか珈琲」や「g 常に首が痛い 原因」と入力しEnterを押下することで、文字列「やなか珈琲」や「常に首が痛い 原因」でGoogleを検索することができます。");
        buffer.append("(コマンドとパラメータの間は、半角スペースで空けてください)").append("\r\n");
        buffer.append("パラメータは適切なURLエンコードを指定してコマンドを作成しておく必要があります。WebサイトによってURLエンコードは異なります。");
        buffer.append("自身でWEBパスに関連づけたコマンドを作成しパラメータを渡したい場合は、どのURLエンコードで渡す必要があるのか少々試行が必要になります。").append("\r\n\r\n");
        
        buffer.append("■ 便利な使い方").append("\r\n");
        buffer.append("例えば、ファイル名を指定して実行ダイアログで、「appwiz.cpl」と入力しEnterを押下することで、「プログラムの追加と削除」のウィンドウを表示することができます。");
        buffer.append("(「appwiz.cpl」はWindowsの標準のコマンド(ショートカット)です)").append("\r\n");
        buffer.append("でも、長いコマンドで覚えにくい・・・。しかし、自分が名付けたコマンド名で実行することができます。").append("\r\n");
        buffer.append("例えば、コマンド名「pro」、実行パス「C:\\WINDOWS\\system32\\appwiz.cpl」でコマンドを作成することで、コマンド名「pro」で、「プログラムの追加と削除」のウィンドウを表示することができるようになります。");
        buffer.append("また、PCを再起動したり、ファイル名を指定して実行ダイアログの履歴をクリアするような便利なスクリプトがWEB上にはたくさんありますので、それらを任意のコマンド名に関連付けて使用することで");
        buffer.append("便利に使うことができるようになるでしょう。").append("\r\n");
        buffer.append("また、ファイル名を指定して実行ダイアログで、グループコマンドを入力し実行するとグループコマンドに含まれているコマンドをすべて実行することができます。");
        buffer.append("毎朝、必ず開くファイルや閲覧するWEBサイトをグループコマンドに登録しておくと、一度の実行で済むので便利です。").append("\r\n");
        buffer.append("また、「shortcut_rdb」フォルダをSSDやRAM上に配置することでさらに軽快に動作させることができるようになるでしょう。").append("\r\n\r\n");
        
        buffer.append("■ アンインストール").append("\r\n");
        buffer.append("本ツールはレジストリを変更しませんので、削除するだけでOKです。").append("\r\n");
        buffer.append("環境変数Pathを設定している場合は、環境変数Pathに設定している本ツールのパスを除外してください。");
        buffer.append("Windows XPをご使用の方は、環境変数欄の解除ボタンを押下することで除外することができます。(なお、解除せずに放置しておいても問題はありません)").append("\r\n\r\n");
        
        buffer.append("■ 利用規約、著作権、免責").append("\r\n");
        buffer.append("本ツール、および付属文書の著作権は、Sample Studioが所有しています。").append("\r\n");
        buffer.append("本ツールの利用は、営利を伴わない個人の利用に限らせていただき、商用利用、再配布、改造、転売等、著作権を侵害するような使い方は、固くお断りいたします。");
        buffer.append("本ツールの利用によるあらゆる直接的・間接的被害に関して、Sample Studioはいかなる責任も負いません。").append("\r\n");
        
        // 利用説明スクロールペインに出力
        usageGuide = buffer.toString();
        
        JTextArea textArea;
        // A JPanel's default FlowLayout honours the scroll pane's preferred size, so the visible
        // area stays 675 by 500 pixels whatever the panel's size, with scroll bars appearing as
        // the text needs.
        JPanel panel = new JPanel();
        // Not editable yet still selectable, so users can copy from it; line wrap without
        // word-wrap style breaks at any character, which suits Japanese text that has no spaces
        // between words.
        textArea = new JTextArea();
        // 利用説明
        textArea.setText(usageGuide);
        // 編集可否
        textArea.setEditable(false);
        // 右はみ出し防止処理
        textArea.setLineWrap(true);
        // 背景色を塗る
        textArea.setOpaque(true);

        // スクロールペインにテキストエリアを置き、スクロールペインにボーダを設定
        final JScrollPane pane = new JScrollPane(textArea);
        // 境界線
        pane.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        // サイズ
        pane.setPreferredSize(new Dimension(675, 500));
        // 自動スクロール防止設定
        pane.setAutoscrolls(false);
        
        // スクロールペインを表示パネルにセット
        panel.add(pane);

        // Nothing else is attached, so the caller decides where the panel is placed.
        return panel;
    }
}
