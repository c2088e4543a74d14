/*
 * Shows the command list as a six-column table filled from a comma-separated file read as
 * Windows-31J, one row per line up to the first blank line. The constructor installs
 * CommandTableModel, creates the file if needed and loads the rows. It then sets widths, renderers
 * and editors, and finally stores itself in the static instance, which the tree editor and tree
 * renderer read. containsCommand serves the duplicate checks, while addCommand and reload change
 * the rows afterwards.
 */
package belvevel.table;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.apache.commons.io.IOUtils;

import belvevel.shortcut2.FileUtil;

/**
 * コマンド一覧を表示するJTable実装。
 *
 */
public final class CommandTable extends JTable {
	
	/** インスタンス */
	public static CommandTable instance = null;
	
	/** テーブルヘッダ名 */
	private static String[] headers = {
			"<html>" +
			"<font size=-2>使用<br>可否</font>" +
			"</html>", "",
			"<html>" +
			"<br>コマンド名" +
			"</html>",
			"<html>" +
			"URL<br>ｴﾝｺｰﾄﾞ" +
			"</html>",
			"<html>" +
			"<br>実行パス <font size=-2 color=#000070>(編集不可)</font>" +
			"</html>",
			"<html>" +
			"<br>メモ" +
			"</html>"
	};
	
	/** 列幅 */
	private static int[] columnWidths = { 35, 25, 70, 70, 182, 160 };


	/**
	 * コンストラクタ。
	 * @param path 読み込むデータファイルのパス
	 */
	public CommandTable(String path) {
		
		// テーブルモデルの登録
		super.setModel(new CommandTableModel(this, headers, 0));
		
		// 指定ファイルがない場合は作成。
		FileUtil.createFile(path);
		
		// データを読み込む。
		this.loadFile(path);

		// 列幅の初期設定。
		this.applyColumnWidths();
		
		// 行の高さ。
		super.setRowHeight(18);
		
		// 列の並べ替えを不可に。
		super.getTableHeader().setReorderingAllowed(false);
		
		// 列ソートをオフにする場合の宣言。
		super.setAutoCreateRowSorter(false);
		
		// TableCellRendererの設定
		DefaultTableColumnModel columnModel = (DefaultTableColumnModel)super.getColumnModel();

		// Column indexes used throughout: 0 enabled flag, 1 icon, 2 name, 3 encoding, 4 path, 5
		// memo, the same order createRow builds each row in.
		columnModel.getColumn(2).setCellRenderer(new CommandNameRenderer());
		columnModel.getColumn(3).setCellRenderer(new CenteredCellRenderer());
		columnModel.getColumn(4).setCellRenderer(new PathRenderer());
		
		// コンボボックス
		JComboBox comboBox = new JComboBox();
		// Encoding choices for column 3; this column editor replaces the String default editor for
		// that column only.
		comboBox.addItem("UTF-8");
		comboBox.addItem("SJIS");
		comboBox.addItem("EUC-JP");
		comboBox.addItem("Unicode");
		DefaultCellEditor comboBoxEditor = new DefaultCellEditor(comboBox);
		columnModel.getColumn(3).setCellEditor(comboBoxEditor);
		// テーブルの編集イベントを設定。
		super.setDefaultEditor(String.class, new CommandCellEditor());
		
		super.setGridColor(new Color(220, 220, 220));
		super.setSelectionBackground(new Color(0xAAFAAA));
		super.setSelectionForeground(Color.BLACK);
		
		// With auto-resize off, columns keep their own widths and the always-shown horizontal bar
		// from createScrollPane scrolls when they exceed the view.
		super.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		// Holds the most recently built table for code that has no reference to it.
		CommandTable.instance = this;
	}
	
	
	/**
	 * ツールチップを動的に表示する。
	 * オーバーライド。
	 */
	@Override
	public final String getToolTipText(MouseEvent event) {
		
		String toolTip = null;

		Point point = event.getPoint();
		int rowIndex = rowAtPoint(point);
		int columnIndex = columnAtPoint(point);
		
		// The name, path and memo columns use their full cell text as the tooltip, so text cut off
		// by the column width can still be read; other columns use the component's own tooltip.
		switch (columnIndex) {
		case 2:
		case 4:
		case 5:
			TableModel tableModel = super.getModel();
			toolTip = (String)tableModel.getValueAt(rowIndex, columnIndex);
			break;

		default:
			toolTip = super.getToolTipText(event);
			break;
		}
		
		return toolTip;
	}
	
	
	/**
	 * スクロールペインを生成する。
	 * スクロールバーは常に表示に。
	 * 
	 * @return JScrollPane
	 */
	public final JScrollPane createScrollPane() {
		
		JScrollPane scrollPane  = new JScrollPane(this,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		// A fixed preferred size; with both scroll bars always shown, the layout does not shift as
		// rows are added.
		scrollPane.setPreferredSize(new Dimension(568, 176));
		scrollPane.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		scrollPane.setAutoscrolls(false);
		
		return scrollPane;
	}
	
	
	/**
	 * データファイルを読み込む。
	 * 
	 * @param path データファイルのパス
	 */
	private void loadFile(String path) {
		
		FileInputStream fileInput = null;
		InputStreamReader streamReader = null;
		BufferedReader bufferReader = null;
		
		try {
			fileInput = new FileInputStream(path);
			// Read as Windows-31J, the same encoding the tree file is read with.
			streamReader = new InputStreamReader(fileInput, "Windows-31J");
			bufferReader = new BufferedReader(streamReader);
			
			List<String> lines = new ArrayList<>();
			
			String line = null;
			// Reading stops at end of file or at the first blank line, so lines after a blank line
			// are never loaded.
			while ((line = bufferReader.readLine()) != null) {
				if (line.trim().equals("")) {
					break;
				}
				lines.add(line);
			}
			// An empty file leaves the model with no rows.
			if (lines.size() == 0) {
				return;
			}
			
			String[] data = lines.toArray(new String[0]);
			
			DefaultTableModel model = (DefaultTableModel)super.getModel();
			Vector<Object> rowData = null;
			String[] items = null;
			for (int i = 0; i < data.length; i++) {
				line = data[i];
				// The limit of 5 keeps commas inside the memo: "true,a,SJIS,%p,x,y" gives memo
				// "x,y". A line with fewer than five fields throws here; the catch prints it, and
				// rows added before it remain.
				items = line.split(",", 5);
				
				rowData = CommandTable.createRow(items[0], items[1], items[2], items[3], items[4]);
				
				model.addRow(rowData);
			}
			
		} catch (Exception e) {
			// Any read or parse failure, a missing file included, is only printed; rows loaded so
			// far stay in the model.
			e.printStackTrace();
			
		} finally {
			IOUtils.closeQuietly(fileInput);
			IOUtils.closeQuietly(streamReader);
			IOUtils.closeQuietly(bufferReader);
		}
		
	}
	
	
	/**
	 * Builds one row in column order. Boolean.valueOf yields true only for "true" in any letter
	 * case, so any other first field shows an unchecked box.
	 */
	private static Vector<Object> createRow(String isUse, String commandName,
			String encoding, String path, String memo) {
		
		ImageIcon icon = FileUtil.loadIcon(path);
		
		Vector<Object> rowData = new Vector<>();
		rowData.addElement(Boolean.valueOf(isUse));
		rowData.addElement(icon);
		rowData.addElement(commandName);
		rowData.addElement(encoding);
		rowData.addElement(path);
		rowData.addElement(memo);
		
		return rowData;
	}
	
	
	/**
	 * 列幅の初期サイズを設定する。
	 */
	private void applyColumnWidths() {
		
		DefaultTableColumnModel columnModel =
			(DefaultTableColumnModel)super.getColumnModel();
		
		// The loop runs over headers.length, so headers and columnWidths must keep the same length
		// (six each).
		for (int i = 0; i < CommandTable.headers.length; i++) {
			// The enabled flag, icon and encoding columns get both min and max set, which fixes
			// their width (column 3 stays at 70). The other columns only get a minimum, so the
			// path column is at least 182 wide.
			if (i == 0 || i == 1 || i == 3) {
				columnModel.getColumn(i).setMinWidth(CommandTable.columnWidths[i]);
				columnModel.getColumn(i).setMaxWidth(CommandTable.columnWidths[i]);
				columnModel.getColumn(i).setResizable(false);
			} else {
				columnModel.getColumn(i).setMinWidth(CommandTable.columnWidths[i]);
				columnModel.getColumn(i).setResizable(true);
			}
		}
	}
	
	
	/**
	 * 既に同名コマンドがあるかどうか。
	 * 
	 * @param newCommandName 新規登録コマンド名
	 * @return 同名があればtrue、なければfalse
	 */
	public final boolean containsCommand(String newCommandName) {
		
		final DefaultTableModel model = (DefaultTableModel)super.getModel();
		
		boolean contains = false;
		for (int i = 0; i < model.getRowCount(); i++) {
			// Exact, case-sensitive comparison with column 2 of each row; both cell editors call
			// this to reject duplicate names.
			if (newCommandName.equals(model.getValueAt(i, 2))) {
				contains = true;
				break;
			}
		}
		return contains;
	}
	
	
	/**
	 * コマンドを新規追加する。
	 * 
	 * @param commandName コマンド名
	 * @param encoding ｴﾝｺｰﾄﾞ
	 * @param path 実行パス
	 * @param memo メモ
	 */
	public final void addCommand(String commandName,
			String encoding, String path, String memo) {
		
		DefaultTableModel model = (DefaultTableModel)super.getModel();
		// New rows always start enabled.
		final Vector<Object> rowData = CommandTable.createRow("true", commandName, encoding, path, memo);
		
		model.addRow(rowData);
		
		// 追加した行が見えるように。
		Rectangle visible = super.getCellRect(super.getRowCount() - 1, 0, true);
		// Scrolls to the last row's rectangle so the added command can be seen.
		super.scrollRectToVisible(visible);
	}
	
	
	/**
	 * 指定のファイルを読み込み直す。
	 * 
	 * @param fileName データファイルのパス
	 */
	public final void reload(String fileName) {
		
		DefaultTableModel model = (DefaultTableModel)super.getModel();
		// Clears all rows first; loadFile then refills them, and if the file can't be read the
		// table stays empty.
		model.setRowCount(0);
		
		// データを読み込む。
		this.loadFile(fileName);
	}
	
}
