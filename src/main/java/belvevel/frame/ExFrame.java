/*
 * Builds and runs the main window, where commands (a name, a URL encoding, a run path and a memo)
 * are registered in a table and combined into named groups in a tree. Both are then written to
 * files under ./conf, and shortcut and script files are regenerated under ./shortcut_rdb. main
 * schedules ShowFrameTask on the event thread, and showFrame builds the single static instance.
 * Its constructor loads the shared icons, lays out each section and hands this frame to the
 * listener objects that handle every button. saveAndCreateCommands writes the table first, then
 * the tree through saveGroupCommands, then deletes and recreates the generated files. If the table
 * write fails, it stops before the later steps.
 */
package belvevel.frame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.SystemUtils;

import belvevel.desktop.DesktopUtil;
import belvevel.drop.DropFileHandler;
import belvevel.shortcut.ShortcutGenerator;
import belvevel.shortcut2.FileUtil;
import belvevel.table.CommandTable;
import belvevel.tree.CommandTree;

/**
 * メインフレーム
 * 
 */
public class ExFrame extends JFrame {
	/**
	 * インスタンス
	 */
	static ExFrame instance = null;

	/**
	 * トレイアイコン
	 */
	static ImageIcon trayIcon = null;

	/**
	 * アプリケーションアイコン
	 */
	public static ImageIcon appIcon = null;

	/**
	 * Webアイコン
	 */
	public static ImageIcon webIcon = null;

	/**
	 * コマンド登録テーブル
	 */
	public CommandTable commandTable = null;

	/**
	 * グループコマンドテーブル
	 */
	public CommandTree groupTable = null;

	/**
	 * コマンド名入力項目
	 */
	JTextField commandNameField = null;

	/**
	 * アドレス文字コード
	 */
	JComboBox encodingBox = null;

	/**
	 * 実行パス
	 */
	public JTextField pathField = null;

	/**
	 * 参照ボタン
	 */
	JButton refButton = null;

	/**
	 * メモ欄
	 */
	JTextField memoField = null;

	/**
	 * 登録ボタン
	 */
	JButton registerButton = null;

	/**
	 * 削除ボタン
	 */
	JButton deleteButton = null;

	/**
	 * コマンドを作成せずに閉じるボタン
	 */
	JButton closeWithoutCreateButton = null;

	/** 文字エンコーディングリスト */
	private static String[] encodings = { "", "UTF-8", "SJIS", "EUC-JP",
			"Unicode" };

	/**
	 * JFileChooserです。
	 */
	JFileChooser fileChooser = null;

	/**
	 * 同期用ロック
	 */
	final Object lock = new Object();

	/**
	 * invokeLater only queues ShowFrameTask on the AWT event dispatch thread and returns at once,
	 * so all window construction runs on that thread, not on the main thread.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new ShowFrameTask());
	}

	/**
	 * コンストラクタ
	 */
	ExFrame() {
		// ファイルチューザーは別スレッドで生成する
		Thread thread = new Thread(new CreateFileChooserTask(this));

		// The look and feel is set before any component below exists, so every widget built
		// afterwards takes the system look; a failure only prints the trace and leaves the default
		// look.
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The chooser thread starts only after the look and feel has been set, so a chooser
		// created on it is styled the same way as the rest of the frame.
		thread.start();

		// アイコンの初期化
		trayIcon = new ImageIcon(getClass().getResource(
				"/belvevel/img/softwareTrayIcon.png"));
		// These icons are static and are reassigned on every construction. FileUtil.loadIcon
		// returns webIcon for web entries, and showFrame reads trayIcon only after this
		// constructor has run. Each image must be on the classpath under /belvevel/img/.
		appIcon = new ImageIcon(getClass().getResource(
				"/belvevel/img/softwareIcon.png"));
		webIcon = new ImageIcon(getClass().getResource("/belvevel/img/web.png"));

		JMenuBar menuBar = new FrameMenuBar();
		setJMenuBar(menuBar);

		// mainPanel uses BorderLayout: contentPanel goes in the center, two empty panels act as
		// side margins, and the bottom button row goes south, all added at the end of this
		// constructor.
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		// contentPanel keeps JPanel's default FlowLayout, so the sections added to it below are
		// placed in order, wrapping to a new row when the next one no longer fits the width.
		JPanel contentPanel = new JPanel();

		// contentPanel only supplies the default panel font here. Titles use that font in bold at 14
		// points.
		Font boldFont = contentPanel.getFont().deriveFont(Font.BOLD, 14);
		// The same bold font and dark gray color are used for all three titled borders, so the
		// section titles look alike.
		Color boldColor = new Color(40, 40, 40);

		JPanel npan = new JPanel();
		{ // 新規コマンド登録枠
			npan.setLayout(new FlowLayout());
			// The width equals the 680-pixel frame width set in showFrame, so this section takes a
			// row of contentPanel to itself; the table and side buttons flow inside it below the
			// input panel.
			npan.setPreferredSize(new Dimension(680, 284));

			{ // 基本コマンド
				JPanel basicCommandPanel = new JPanel();
				TitledBorder tborder = BorderFactory.createTitledBorder("新規コマンド");
				tborder.setTitleFont(boldFont);
				tborder.setTitleColor(boldColor);
				basicCommandPanel.setBorder(tborder);
				basicCommandPanel.setBackground(new Color(230, 240, 248));

				// GridBagLayout設定
				GridBagLayout layout = new GridBagLayout();
				basicCommandPanel.setLayout(layout);
				// One GridBagConstraints object is reused for every cell, and each field is set
				// again before each setConstraints call; this works because setConstraints stores
				// its own copy of the values.
				GridBagConstraints constraint = new GridBagConstraints();

				{ // コマンド項目
					JLabel basicCommandNameLabel = new JLabel(
							"<html>コマンド名 （<span color=#007000>*</span>）");
					constraint.gridx = 0;
					constraint.gridy = 0;
					constraint.gridwidth = 1;
					constraint.gridheight = 1;
					constraint.anchor = GridBagConstraints.WEST;
					layout.setConstraints(basicCommandNameLabel, constraint);
					basicCommandPanel.add(basicCommandNameLabel);

					// 入力項目
					JPanel basicCommandNameInputPanel = new JPanel();
					basicCommandNameInputPanel.setOpaque(false);
					// The command name field sits in grid cell (1,0) and spans two columns; the
					// register button later takes column 4, so the inputs stay to its left.
					commandNameField = new JTextField(8);
					basicCommandNameInputPanel.add(commandNameField);
					JLabel basicDummyLabel = new JLabel("　　");
					JLabel urlEncodingLabel = new JLabel("URLエンコード ");
					// The combo box lists the encodings array in order, and it is created
					// disabled.
					encodingBox = new JComboBox(encodings);
					encodingBox.setEnabled(false);
					encodingBox.setPreferredSize(new Dimension(70, 19));
					JLabel urlEncodingNoteLabel = new JLabel(
							"<html>　<u><font color=#000070>URLにパラメータを渡す場合は必須</font></u></html>");

					basicCommandNameInputPanel.add(basicDummyLabel);
					basicCommandNameInputPanel.add(urlEncodingLabel);
					basicCommandNameInputPanel.add(encodingBox);
					basicCommandNameInputPanel.add(urlEncodingNoteLabel);

					constraint.gridx = 1;
					constraint.gridy = 0;
					constraint.gridwidth = 2;
					constraint.gridheight = 1;
					constraint.anchor = GridBagConstraints.WEST;
					layout.setConstraints(basicCommandNameInputPanel,
							constraint);
					basicCommandPanel.add(basicCommandNameInputPanel);
				}

				{ // 実行パス項目
					JLabel basicCommandPathLabel = new JLabel(
							"<html>実行パス （<span color=#007000>*</span>）");
					constraint.gridx = 0;
					constraint.gridy = 1;
					constraint.gridwidth = 1;
					constraint.gridheight = 1;
					constraint.anchor = GridBagConstraints.WEST;
					layout.setConstraints(basicCommandPathLabel, constraint);
					basicCommandPanel.add(basicCommandPathLabel);

					// 入力項目
					JPanel basicCommandPathInputPanel = new JPanel();
					basicCommandPathInputPanel.setOpaque(false);
					// The drag-and-drop prompt is set as the field's real text rather than as a
					// hint, so anything reading pathField gets that prompt until the user replaces
					// it.
					pathField = new JTextField(20);
					pathField.setDragEnabled(true);
					pathField.setText("ここにドラッグ＆ドロップできます。");
					pathField.setEditable(true);
					pathField.setBackground(new Color(234, 234, 255));
					// setDropTarget replaces the field's default drop handling with
					// DropFileHandler, which receives this frame so that a dropped file can be
					// handled there.
					pathField.setDropTarget(new DropFileHandler(this));
					pathField.addFocusListener(new FocusHandler(this));
					basicCommandPathInputPanel.add(pathField);

					refButton = new JButton("参照");
					refButton
							.addActionListener(new WaitForChooserListener(this));
					basicCommandPathInputPanel.add(refButton);

					JLabel memoDummyLabel = new JLabel("　");
					JLabel memoLabel = new JLabel("メモ");
					JLabel memoNBSPLabel = new JLabel(" ");
					memoField = new JTextField(20);
					JLabel memoNBSPLabel2 = new JLabel(" ");
					basicCommandPathInputPanel.add(memoDummyLabel);
					basicCommandPathInputPanel.add(memoLabel);
					basicCommandPathInputPanel.add(memoNBSPLabel);
					basicCommandPathInputPanel.add(memoField);
					basicCommandPathInputPanel.add(memoNBSPLabel2);

					constraint.gridx = 1;
					constraint.gridy = 1;
					// This row spans three columns (1 to 3), while the name row spans two; both
					// end before column 4, where the register button is placed.
					constraint.gridwidth = 3;
					constraint.gridheight = 1;
					constraint.anchor = GridBagConstraints.WEST;
					layout.setConstraints(basicCommandPathInputPanel,
							constraint);
					basicCommandPanel.add(basicCommandPathInputPanel);
				}

				{ // 新規コマンド登録ボタン
					registerButton = new JButton("<html><span color=#007000>登録</span></html>");
					registerButton.setPreferredSize(new Dimension(60, 50));
					registerButton.addActionListener(new ValidateInputListener(this));
					constraint.gridx = 4;
					constraint.gridy = 0;
					constraint.gridwidth = 1;
					// gridheight 2 makes the register button span both input rows, and CENTER
					// anchors it vertically between them.
					constraint.gridheight = 2;
					constraint.anchor = GridBagConstraints.CENTER;
					layout.setConstraints(registerButton, constraint);
					basicCommandPanel.add(registerButton);
				}

				npan.add(basicCommandPanel);
			}

			{ // コマンド表
				JPanel commandTablePanel = new JPanel();
				// The table is loaded from ./conf/com.dat, the same file that
				// saveAndCreateCommands rewrites. The path is relative, so the file that is read
				// depends on the working directory.
				commandTable = new CommandTable("./conf/com.dat");
				JScrollPane jscrollPane = commandTable.createScrollPane();
				commandTablePanel.add(jscrollPane);

				npan.add(commandTablePanel);
			}

			{ // 削除＆移動ボタンの表示パネル
				JPanel buttonSidePanel = new JPanel();
				buttonSidePanel.setPreferredSize(new Dimension(70, 172));
				// BorderLayout puts the row buttons at the top (NORTH) and the key help labels at
				// the bottom (SOUTH) of this 70-pixel strip.
				buttonSidePanel.setLayout(new BorderLayout());

				{ // 周辺ボタン
					JPanel buttonPanel = new JPanel();
					JPanel centerButtonPanel = new JPanel();
					// A 4x1 GridLayout holding three buttons leaves the fourth cell empty.
					// GridLayout gives each cell the same size, so the buttons' preferred sizes do
					// not decide their final size.
					centerButtonPanel.setLayout(new GridLayout(4, 1));

					{ // 削除ボタン
						deleteButton = new JButton("削除");
						deleteButton.setPreferredSize(new Dimension(58, 22));
						deleteButton.addActionListener(new DeleteRowsListener(
								this));
						centerButtonPanel.add(deleteButton);
					}

					{ // 上に移動ボタン
						JButton moveUpButton = new JButton("↑");
						moveUpButton.setPreferredSize(new Dimension(58, 22));
						moveUpButton.addActionListener(new MoveSelectionUpListener(
								this));
						centerButtonPanel.add(moveUpButton);
					}

					{ // 下に移動ボタン
						JButton moveDownButton = new JButton("↓");
						moveDownButton.setPreferredSize(new Dimension(58, 22));
						moveDownButton
								.addActionListener(new MoveRowDownListener(this));
						centerButtonPanel.add(moveDownButton);
					}

					buttonPanel.add(centerButtonPanel);
					buttonSidePanel.add(buttonPanel, BorderLayout.NORTH);
				}
				{ // [F2] 編集
					JPanel helpPanel = new JPanel();
					helpPanel.setLayout(new BoxLayout(helpPanel,
							BoxLayout.Y_AXIS));

					JLabel f2 = new JLabel(
							"<html><font color=#000070>[F2] 編集</font></html>");
					helpPanel.add(f2);
					JLabel esc = new JLabel(
							"<html><font color=#000070>[Esc] ｷｬﾝｾﾙ</font></html>");
					helpPanel.add(esc);
					JLabel entr = new JLabel(
							"<html><font color=#000070>[Enter] 確定</font></html>");
					helpPanel.add(entr);
					buttonSidePanel.add(helpPanel, BorderLayout.SOUTH);
				}

				npan.add(buttonSidePanel);
			}
		}

		contentPanel.add(npan);

		// Declared outside the section blocks because it is shared: the group-command register
		// button and the tree's add button both receive this same field.
		JTextField groupCommandNameField;
		{ // 新規グループコマンド登録枠
			// npan is reused for each section. The previous panel has already been added to
			// contentPanel, so reassigning the variable does not drop it.
			npan = new JPanel();
			npan.setLayout(new FlowLayout());
			npan.setPreferredSize(new Dimension(680, 60));

			{ // グループコマンド
				JPanel groupCommandPanel = new JPanel();
				TitledBorder tborder = BorderFactory
						.createTitledBorder("新規グループコマンド");
				tborder.setTitleFont(boldFont);
				tborder.setTitleColor(boldColor);
				groupCommandPanel.setBorder(tborder);
				groupCommandPanel.setBackground(new Color(248, 240, 248));

				// GridBagLayout設定
				GridBagLayout layout = new GridBagLayout();
				groupCommandPanel.setLayout(layout);
				GridBagConstraints constraint = new GridBagConstraints();

				{
					// These components are added without constraints, so GridBagLayout gives each
					// one the default RELATIVE position and they line up left to right in a single
					// row.
					groupCommandPanel
							.add(new JLabel(
									"<html>グループコマンド名 （<span color=#007000>*</span>）"));
					groupCommandPanel.add(new JLabel("　"));
					groupCommandNameField = new JTextField(8);
					groupCommandPanel.add(groupCommandNameField);
					groupCommandPanel.add(new JLabel("　　"));
					groupCommandPanel
							.add(new JLabel("<html>実行するコマンド （<span color=#007000>*</span>）"));
					groupCommandPanel.add(new JLabel("　"));
					// The selected-commands field is read-only and starts with instructions as its
					// text.
					final JTextField selectedPathField = new JTextField(27);
					selectedPathField.setText("テーブルから行を選択してください。[Ctrl/Shiftキー]");
					selectedPathField.setBackground(new Color(250, 230, 230));
					selectedPathField.setEditable(false);
					groupCommandPanel.add(selectedPathField);
					groupCommandPanel.add(new JLabel("　"));
					JButton addButton = new JButton(
							"<html><span color=#007000>登録</span></html>");
					// AddCommandListener gets both this frame and the group name field, since the
					// name is typed here while the commands come from the frame's table.
					addButton.addActionListener(new AddCommandListener(this, groupCommandNameField));
					groupCommandPanel.add(addButton);

					constraint.gridx = 0;
					constraint.gridy = 0;
					constraint.gridwidth = 1;
					constraint.gridheight = 1;
					constraint.anchor = GridBagConstraints.WEST;
					layout.setConstraints(groupCommandPanel, constraint);
					npan.add(groupCommandPanel);
				}
			}

			contentPanel.add(npan);
		}
		{ // グループコマンド表示枠
			npan = new JPanel();
			// This 283-pixel section and the 358-pixel environment section add up to 641 pixels,
			// so FlowLayout can place them side by side in one row under the full-width sections.
			npan.setPreferredSize(new Dimension(283, 130));
			JPanel gcpan = new JPanel();
			// The tree is loaded from ./conf/gcom.dat, the file that saveGroupCommands overwrites.
			groupTable = new CommandTree("./conf/gcom.dat");
			JScrollPane jscrollPane = groupTable.createScrollPane();
			gcpan.add(jscrollPane);
			npan.add(gcpan);
			{ // 編集＆移動ボタンの表示パネル
				JPanel buttonSidePanel = new JPanel();
				buttonSidePanel.setPreferredSize(new Dimension(102, 120));

				// A two-column grid: up and down go in column 0, add and delete go in column 1,
				// and rows 2 to 6 hold the spacer and notes, each spanning both columns.
				GridBagLayout layout = new GridBagLayout();
				buttonSidePanel.setLayout(layout);
				GridBagConstraints constraint = new GridBagConstraints();

				{ // 上に移動
					JButton upButton = new JButton("↑");
					upButton.setPreferredSize(new Dimension(60, 22));
					upButton.addActionListener(new MoveTreeNodeUpListener(this));
					constraint.gridx = 0;
					constraint.gridy = 0;
					constraint.gridwidth = 1;
					constraint.gridheight = 1;
					constraint.anchor = GridBagConstraints.WEST;
					layout.setConstraints(upButton, constraint);
					buttonSidePanel.add(upButton);
				}
				{ // 下に移動
					JButton button = new JButton("↓");
					button.setPreferredSize(new Dimension(60, 22));
					button.addActionListener(new MoveTreeNodeDownListener(this));
					constraint.gridx = 0;
					constraint.gridy = 1;
					constraint.gridwidth = 1;
					constraint.gridheight = 1;
					constraint.anchor = GridBagConstraints.WEST;
					layout.setConstraints(button, constraint);
					buttonSidePanel.add(button);
				}
				{ // 追加
					JButton button = new JButton("追加");
					button.setPreferredSize(new Dimension(60, 22));
					button.addActionListener(new AddGroupCommandListener(this,groupCommandNameField));
					constraint.gridx = 1;
					constraint.gridy = 0;
					constraint.gridwidth = 1;
					constraint.gridheight = 1;
					constraint.anchor = GridBagConstraints.WEST;
					layout.setConstraints(button, constraint);
					buttonSidePanel.add(button);
				}
				{ // 削除
					JButton button = new JButton("削除");
					button.setPreferredSize(new Dimension(60, 22));
					button.addActionListener(new DeleteTreeNodeListener(this));
					constraint.gridx = 1;
					constraint.gridy = 1;
					constraint.gridwidth = 1;
					constraint.gridheight = 1;
					constraint.anchor = GridBagConstraints.WEST;
					layout.setConstraints(button, constraint);
					buttonSidePanel.add(button);
				}

				{ // 余白
					// A label holding a single space keeps row 2 occupied, giving a blank line
					// between the buttons and the notes.
					JLabel banner = new JLabel(" ");
					constraint.gridx = 0;
					constraint.gridy = 2;
					constraint.gridwidth = 2;
					constraint.gridheight = 1;
					constraint.anchor = GridBagConstraints.CENTER;
					layout.setConstraints(banner, constraint);
					buttonSidePanel.add(banner);
				}
				{ // ノート
					JLabel notelabel = new JLabel("※ Gｺﾏﾝﾄﾞ名編集可");
					notelabel.getFont().deriveFont(2.0F);
					notelabel.setBackground(new Color(13487565));
					notelabel.setOpaque(true);
					constraint.gridx = 0;
					constraint.gridy = 3;
					constraint.gridwidth = 2;
					constraint.gridheight = 1;
					constraint.anchor = GridBagConstraints.WEST;
					layout.setConstraints(notelabel, constraint);
					buttonSidePanel.add(notelabel);
				}
				{ // [F2] 編集
					JLabel f2 = new JLabel("[F2] 編集");
					f2.setForeground(new Color(112));
					constraint.gridx = 0;
					constraint.gridy = 4;
					constraint.gridwidth = 2;
					constraint.gridheight = 1;
					constraint.anchor = GridBagConstraints.WEST;
					layout.setConstraints(f2, constraint);
					buttonSidePanel.add(f2);
				}
				{ // [Esc] ｷｬﾝｾﾙ
					JLabel esc = new JLabel("[Esc] ｷｬﾝｾﾙ");
					esc.setForeground(new Color(112));
					constraint.gridx = 0;
					constraint.gridy = 5;
					constraint.gridwidth = 2;
					constraint.gridheight = 1;
					constraint.anchor = GridBagConstraints.WEST;
					layout.setConstraints(esc, constraint);
					buttonSidePanel.add(esc);
				}
				{ // [Enter] 確定
					JLabel entr = new JLabel("[Enter] 確定");
					entr.setForeground(new Color(112));
					constraint.gridx = 0;
					constraint.gridy = 6;
					constraint.gridwidth = 2;
					constraint.gridheight = 1;
					constraint.anchor = GridBagConstraints.WEST;
					layout.setConstraints(entr, constraint);
					buttonSidePanel.add(entr);
				}
				npan.add(buttonSidePanel);
			}
			contentPanel.add(npan);
		}

		{ // 環境変数表示枠
			npan = new JPanel();
			// This section shows the folder that holds the generated shortcuts, so the user can
			// add it to the Path variable.
			TitledBorder tborder = BorderFactory.createTitledBorder("環境変数");
			tborder.setTitleFont(boldFont);
			tborder.setTitleColor(boldColor);
			npan.setPreferredSize(new Dimension(358, 120));
			npan.setBorder(tborder);
			npan.setBackground(new Color(230, 240, 230));
			npan.setLayout(new BorderLayout());

			{ // 説明
				JTextArea description = new JTextArea();

				description
						.setText("作成したコマンドを使用するには、環境変数(変数名Path)に次のパスを設定しておく必要があります。");
				description.setFont(description.getFont().deriveFont(11F));
				description.setPreferredSize(new Dimension(340, 40));
				description.setEditable(false);
				description.setLineWrap(true);
				description.setOpaque(false);

				npan.add(description, BorderLayout.NORTH);
			}

			File absdir;
			String canonicalPath;
			{ // パス
				JTextField path = new JTextField();
				// This is the same relative folder that saveAndCreateCommands clears and fills
				// with shortcuts, resolved against the working directory.
				absdir = new File("./shortcut_rdb/");

				String absPath = "";
				// If getCanonicalPath throws, the trace is printed and absPath keeps its empty
				// initial value, which then goes to both the text field and the set-button
				// listener.
				try {
					absPath = absdir.getCanonicalPath();
				} catch (IOException e) {
					e.printStackTrace();
				}
				canonicalPath = absPath;
				path.setText(canonicalPath);
				path.setEditable(false);
				path.setBackground(new Color(220, 250, 220));

				npan.add(path, BorderLayout.CENTER);
			}
			{ // ボタン
				JPanel buttonPanel = new JPanel();
				buttonPanel.setOpaque(false);
				npan.add(buttonPanel, BorderLayout.SOUTH);

				// OSがWindows XPの場合のみ、ボタン表示
				if (SystemUtils.IS_OS_WINDOWS_XP) {
					final JButton regButton = new JButton("設定");
					final JButton delButton = new JButton("解除");

					regButton.setPreferredSize(new Dimension(58, 20));
					regButton
							.addActionListener(new SetEnvActionListener(this,canonicalPath,regButton,delButton,mainPanel));
					buttonPanel.add(regButton);

					// java.io.File drops the trailing separator, so getName on "./shortcut_rdb/"
					// returns "shortcut_rdb". The remove listener gets only this folder name,
					// while the set listener gets the full canonical path.
					final String dir = absdir.getName();
					delButton.setPreferredSize(new Dimension(58, 20));
					delButton
							.addActionListener(new DeleteEnvActionListener(this,dir,regButton,delButton,mainPanel));
					buttonPanel.add(delButton);
				} else { // それ以外のOSではボタン非表示
					JLabel label = new JLabel("");
					label.setPreferredSize(new Dimension(58, 20));
					buttonPanel.add(label);
				}
			}

			contentPanel.add(npan);
		}

		{ // ボタン枠
			// This last panel is not added to contentPanel. It goes to the south of mainPanel below.
			npan = new JPanel();
			npan.setLayout(new BorderLayout());
			// In the SOUTH slot of BorderLayout only the preferred height (34) is used; the width
			// is stretched to mainPanel's width, so the 0 has no effect.
			npan.setPreferredSize(new Dimension(0, 34));
			JPanel jpan = new JPanel();

			{ // 一括登録クリアボタン
				JButton clearTableButton = new JButton(
						"<html><span color=#007000>初期設定に戻す</span>");
				clearTableButton.addActionListener(new ResetRegistrationListener(this));
				jpan.add(clearTableButton);
			}
			{ // 作成ボタン
				JButton reflectBtn = new JButton(
						"<html><span color=#000060>コマンドを作成する</span>");
				reflectBtn.addActionListener(new SaveAndCreateGroupCommandListener(this));
				jpan.add(reflectBtn);
			}
			{ // 作成して閉じるボタン
				JButton reflectCloseBtn = new JButton(
						"<html><span color=#000060>コマンドを作成して閉じる</span>");
				reflectCloseBtn
						.addActionListener(new SaveAndCreateCommandListener(this));
				jpan.add(reflectCloseBtn);
			}
			{ // 閉じるボタン
				closeWithoutCreateButton = new JButton(
						"<html><span color=#000060>コマンドを作成せずに閉じる</span>");
				closeWithoutCreateButton.addActionListener(new ExitListener(this));
				jpan.add(closeWithoutCreateButton);
			}
			{ // ヘルプ
				JButton helpButton = new JButton("ヘルプ");
				helpButton.addActionListener(new ShowPanelListener(this));
				jpan.add(helpButton);
			}
			npan.add(jpan, BorderLayout.SOUTH);
		}

		mainPanel.add(contentPanel, BorderLayout.CENTER);
		// The empty panels on the west and east only add margins on each side of contentPanel.
		mainPanel.add(new JPanel(), BorderLayout.WEST);
		mainPanel.add(new JPanel(), BorderLayout.EAST);
		mainPanel.add(npan, BorderLayout.SOUTH);
		add(mainPanel);

		// The mouse listener is attached to the frame itself rather than to the table, and it
		// receives mainPanel as well as this frame.
		addMouseListener(new TableSelectionMouseAdapter(this, mainPanel));
		// FocusOrderPolicy, built from this frame, replaces the default focus order, so Tab
		// follows the order that policy defines.
		this.setFocusTraversalPolicy(new FocusOrderPolicy(this));
	}

	/**
	 * グループコマンドをファイル保存する
	 * @param root ルートノード
	 */
	static void saveGroupCommands(DefaultMutableTreeNode root) {
		BufferedWriter bwriter = null;
		try {
			// append=false truncates gcom.dat, so the whole tree is written again. For each group
			// the file gets a "name," line, then one "group,command" line per child, each ending
			// in CRLF. For example, group g1 with commands a and b gives "g1,", "g1,a" and "g1,b".
			bwriter = new BufferedWriter(new FileWriter("./conf/gcom.dat", false));
			for (int groupIndex = 0; groupIndex < root.getChildCount(); groupIndex++) {
				StringBuffer buffer = new StringBuffer();
				DefaultMutableTreeNode groupNode = (DefaultMutableTreeNode) root.getChildAt(groupIndex);
				buffer.append(groupNode.toString()).append(",").append("\r\n");
				for (int commandIndex = 0; commandIndex < groupNode.getChildCount(); commandIndex++) {
					DefaultMutableTreeNode commandNode = (DefaultMutableTreeNode) groupNode.getChildAt(commandIndex);
					// Appending the nodes directly uses their toString, the same text that the
					// header line gets through its explicit toString call.
					buffer.append(groupNode).append(",").append(commandNode).append("\r\n");
				}
				// Each group's lines are collected in a buffer and written in a single call.
				bwriter.write(buffer.toString());
			}
			bwriter.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// closeQuietly accepts null and ignores close errors, which covers the case where the
			// FileWriter constructor itself failed.
			IOUtils.closeQuietly(bwriter);
		}
	}

	/**
	 * フレームを生成して表示する
	 */
	static void showFrame() {
		DesktopUtil.checkDesktopSupport();
		instance = new ExFrame();
		instance.setTitle("Keningo　0.1.1");
		instance.setResizable(false);
		// The size is fixed at 680x580 and cannot be changed by the user, so the full-width
		// sections built in the constructor never get more room than this.
		instance.setSize(680, 580);
		instance.setIconImage(trayIcon.getImage());
		// Passing null centers the frame on the screen.
		instance.setLocationRelativeTo(null);
		// Closing the window ends the JVM; nothing is saved on this path.
		instance.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		instance.setVisible(true);
	}

	/**
	 * コマンドとグループコマンドを保存し、ショートカットを作成し直す
	 * @param frame メインフレーム
	 * @return 保存できた場合true
	 */
	static boolean saveAndCreateCommands(ExFrame frame) {
		// The casts require a DefaultTableModel and a DefaultTreeModel with a
		// DefaultMutableTreeNode root. A different model type throws ClassCastException here,
		// before any file is touched.
		DefaultTableModel tableModel = (DefaultTableModel) frame.commandTable.getModel();
		// getDataVector returns the model's own row vectors; they are kept for building the
		// shortcuts after the file is written.
		Vector dataVector = tableModel.getDataVector();
		DefaultTreeModel treeModel = (DefaultTreeModel) frame.groupTable.getModel();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) treeModel.getRoot();
		ShortcutGenerator creator = new ShortcutGenerator();

		BufferedWriter bwriter = null;
		try {
			bwriter = new BufferedWriter(new FileWriter("./conf/com.dat", false));
			for (int row = 0; row < tableModel.getRowCount(); row++) {
				StringBuffer buffer = new StringBuffer();
				for (int col = 0; col < tableModel.getColumnCount(); col++) {
					// 2列目は保存しない
					if (col != 1) {
						buffer.append(tableModel.getValueAt(row, col));
						if (col != tableModel.getColumnCount() - 1) {
							buffer.append(",");
						}
					}
				}
				buffer.append("\r\n");
				bwriter.write(buffer.toString());
			}
			bwriter.flush();
		} catch (Exception e) {
			// A failed write is shown, and neither the group file nor the shortcuts are written.
			e.printStackTrace();
			JOptionPane.showMessageDialog(frame, "登録情報を保存できませんでした。\r\n" + e.getMessage(), "保存エラー",
					JOptionPane.ERROR_MESSAGE);
			// Returning here means the group file and the shortcut folders are left as they were
			// before this call.
			return false;
		} finally {
			IOUtils.closeQuietly(bwriter);
		}

		// saveGroupCommands handles its own errors, so this method still returns true even if the
		// group file could not be written.
		saveGroupCommands(root);

		// 既存のショートカットとスクリプトを削除する
		String[] lnkExtension = { "lnk" };
		// The old generated files are deleted before new ones are created, so shortcuts for
		// commands that were removed do not remain; only files with the listed extensions are
		// removed.
		FileUtil.deleteFiles("./shortcut_rdb/", lnkExtension);
		FileUtil.deleteFiles("./shortcut_rdb/bin/", new String[] { "wsf", "vbs" });
		FileUtil.deleteFiles("./shortcut_rdb/for_group", lnkExtension);

		creator.createWsfShortcuts("./shortcut_rdb/", "./shortcut_rdb/bin/", dataVector);
		creator.createShortcuts("./shortcut_rdb/for_group", dataVector);
		// Relative to ./shortcut_rdb/bin/, the path ..\\for_group\\ names the folder that the
		// createShortcuts call above has just filled with per-command shortcuts.
		creator.createVbsTreeShortcuts("./shortcut_rdb/", "..\\for_group\\",
				"./shortcut_rdb/bin/", root);
		// true only means the table was saved; it does not confirm that the group file or the
		// shortcuts were written.
		return true;
	}
}
