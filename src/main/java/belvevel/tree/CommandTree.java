/*
 * Shows groups of commands as a two-level tree under a fixed root, built from a Windows-31J file
 * in which each line is either a group or a command of the latest group. The constructor loads the
 * file and sets the group-name editor and the renderer. It loads the icons that renderer reads
 * from static fields, then publishes itself in instance, which the static findNodes and
 * renameNodes use. addGroup and addCommands add nodes directly to node objects, then refresh,
 * select and scroll to them; containsGroup backs the editors' duplicate checks.
 */
package belvevel.tree;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

public final class CommandTree extends JTree {
	/** インスタンス */
	public static CommandTree instance = null;
	/**
	 * Incremented once for each node read from the file or added by addGroup and addCommands.
	 */
	private static int nodeCount = 0;

	/**
	 * Shared with CommandTreeCellRenderer; these stay null until a constructor loads them, so the
	 * renderer depends on a tree having been built.
	 */
	public static ImageIcon rootClosedIcon = null;
	public static ImageIcon rootOpenIcon = null;
	public static ImageIcon commandClosedIcon = null;
	public static ImageIcon commandOpenIcon = null;

	
	/**
	 * コンストラクタ。
	 * 
	 * @param treePath データファイルのパス
	 */
	public CommandTree(String treePath) {
		
		// Fixed root label; groups hang directly under the root and commands under the groups.
		super(new DefaultMutableTreeNode("グループコマンド"));
		
		final DefaultTreeModel treeModel = (DefaultTreeModel)getModel();
		final DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)treeModel.getRoot();
		
		// ファイルから読み込んで、ツリーを構築。
		CommandTree.loadTree(rootNode, treePath);
		
		// Row 0 is the root, so expanding it shows the groups at start.
		super.expandRow(0);	// ルートノードを展開しておく。
		
		// 編集可とする。
		super.setEditable(true);
		
		// 編集用テキストフィールドのフォントを11ポイントに。
		JTextField textField = new JTextField();
		Font font = textField.getFont();
		textField.setFont(font.deriveFont(11.0F));
		textField.setPreferredSize(new Dimension(100, 30));
		
		// This editor only allows renaming group nodes.
		super.setCellEditor(new CommandTreeCellEditor(this, textField));
		
		// ツリーノードのセルレンダラー設定。
		Color backgroundSelectionColor = new Color(0xAAFAAA);
		DefaultTreeCellRenderer renderer = new CommandTreeCellRenderer();
		renderer.setBackgroundSelectionColor(backgroundSelectionColor);
		renderer.setBorderSelectionColor(backgroundSelectionColor);
		CommandTree.rootClosedIcon = new ImageIcon(getClass().getResource("/belvevel/img/gRootClose.png"));
		CommandTree.rootOpenIcon   = new ImageIcon(getClass().getResource("/belvevel/img/gRootOpen.png"));
		CommandTree.commandClosedIcon = new ImageIcon(getClass().getResource("/belvevel/img/gCommandClose.png"));
		CommandTree.commandOpenIcon   = new ImageIcon(getClass().getResource("/belvevel/img/gCommandOpen.png"));

		super.setCellRenderer(renderer);
		
		// ルートノードを表示させるか否か。
		super.setRootVisible(true);
		
		// Points at the most recently constructed tree; findNodes, renameNodes and
		// CommandCellEditor reach the tree through it.
		CommandTree.instance = this;
	}
	
	
	/**
	 * ファイルから、ツリーを読み込む。
	 * 
	 * @param rootNode ルートとなるノード(null不可)
	 * @param treePath データファイルのパス
	 */
	private static void loadTree(DefaultMutableTreeNode rootNode, String treePath) {
		
		File treeFile = new File(treePath);
		// ファイルがない場合は作成しておく。
		if (!treeFile.exists()) {
			try {
				treeFile.createNewFile();
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		FileInputStream fileInput = null;
		InputStreamReader streamReader = null;
		BufferedReader bufferReader = null;
		
		List<String> lines = new ArrayList<>();
		
		try {
			fileInput = new FileInputStream(treePath);
			// Read as Windows-31J, like the command table file.
			streamReader = new InputStreamReader(fileInput, "Windows-31J");
			bufferReader = new BufferedReader(streamReader);
			
			String line = null;
			while ((line = bufferReader.readLine()) != null) {
				// Reading stops at the first blank line, as for the table file.
				if (line.trim().equals("")) {
					break;
				}
				lines.add(line);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
			IOUtils.closeQuietly(fileInput);
			IOUtils.closeQuietly(streamReader);
			IOUtils.closeQuietly(bufferReader);
		}
		
		// With no lines, the tree is only the root.
		if (lines.size() == 0) {
			return;
		}
		
		String[] data = lines.toArray(new String[0]);
		
		// Index, among the root's children, of the last group added; -1 before any group line.
		int groupCount = -1;
		String[] treeData = null;
		for (int i = 0; i < data.length; i++) {
			CommandTree.nodeCount++;
			// The limit of 2 splits at the first comma only. A line with an empty second field,
			// like "Work,", adds group Work and advances groupCount. Any other line, like
			// "Work,calc", adds its second field as a command under the latest group. So a group
			// line must come before its commands, and every line needs a comma.
			treeData = data[i].split(",", 2);
			if (StringUtils.isEmpty(treeData[1])) {
				rootNode.add(new DefaultMutableTreeNode(treeData[0]));
				groupCount++;
				
			} else {
				DefaultMutableTreeNode groupNode = (DefaultMutableTreeNode)rootNode.getChildAt(groupCount);
				groupNode.add(new DefaultMutableTreeNode(treeData[1]));
			}
		}
	}
	
	
	/**
	 * ルートへ、グループ及びコマンドノードを追加する。
	 * 
	 * @param groupName グループ名
	 * @param commandNames コマンド名配列
	 */
	public final void addGroup(String groupName, String[] commandNames) {
		
		final DefaultTreeModel treeModel = (DefaultTreeModel)super.getModel();
		final DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)treeModel.getRoot();
		
		DefaultMutableTreeNode groupNode = new DefaultMutableTreeNode(groupName);
		// Nodes are added to node objects directly, so the model sends no change events; the
		// updateUI call below makes the tree show them.
		rootNode.add(groupNode);
		
		CommandTree.nodeCount++;
		
		DefaultMutableTreeNode[] commandNodes = new DefaultMutableTreeNode[commandNames.length];
		for (int i = 0; i < commandNames.length; i++) {
			commandNodes[i] = new DefaultMutableTreeNode(commandNames[i]);
			groupNode.add(commandNodes[i]);
			CommandTree.nodeCount++;
		}
		
		super.updateUI();
		
		// Group G with commands a and b gives the paths G, G/a and G/b, which are all selected
		// together.
		TreePath[] treePaths = new TreePath[commandNodes.length + 1];
		treePaths[0] = new TreePath(groupNode.getPath());
		for (int i = 1; i < treePaths.length; i++) {
			treePaths[i] = new TreePath(commandNodes[i - 1].getPath());
		}
		
		// 追加したノードを選択状態にし、グループを展開する。
		super.setSelectionPaths(treePaths);
		super.expandPath(treePaths[0]);
		
		// 追加したノードが表示されるようにスクロール。
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)groupNode.getLastChild();
		TreePath treePath = new TreePath(node.getPath());
		super.scrollPathToVisible(treePath);
	}
	
	
	/**
	 * 指定のグループノードへ、コマンドノードを追加する。
	 * 
	 * @param groupNode 親となるグループノード
	 * @param commandNames コマンド名配列
	 */
	public final void addCommands(DefaultMutableTreeNode groupNode, String[] commandNames) {
		
		// commandNames needs at least one entry, because the last new node is read below to scroll
		// to.
		DefaultMutableTreeNode[] commandNodes = new DefaultMutableTreeNode[commandNames.length];
		for (int i = 0; i < commandNames.length; i++) {
			commandNodes[i] = new DefaultMutableTreeNode(commandNames[i]);
			groupNode.add(commandNodes[i]);
			CommandTree.nodeCount++;
		}
		// Needed for the same reason as in addGroup: the nodes were added without model events.
		super.updateUI();
		
		TreePath[] treePaths = new TreePath[commandNodes.length];
		for (int i = 0; i < commandNodes.length; i++) {
			treePaths[i] = new TreePath(commandNodes[i].getPath());
		}
		// 追加後は、当該コマンドノードを選択状態に。
		super.setSelectionPaths(treePaths);
		// 追加したノードが表示されるようにスクロール。
		DefaultMutableTreeNode node = commandNodes[commandNodes.length - 1];
		TreePath treePath = new TreePath(node.getPath());
		super.scrollPathToVisible(treePath);
	}
	
	
	/**
	 * ツリーを載せたスクロールペインを生成する。
	 * 
	 * @return JScrollPane
	 */
	public final JScrollPane createScrollPane() {
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.getViewport().setView(this);
		scrollPane.setPreferredSize(new Dimension(160, 115));
		
		return scrollPane;
	}
	
	
	/**
	 * 指定のグループ名がルート直下に既に存在する場合はtrueを返却する。
	 * 
	 * @param newGroup 変更後のグループ名
	 * @return 既存の場合はtrue、それ以外はfalse
	 */
	public final boolean containsGroup(String newGroup) {
		
		final DefaultTreeModel treeModel = (DefaultTreeModel)super.getModel();
		final DefaultMutableTreeNode rootNode =
			(DefaultMutableTreeNode)treeModel.getRoot();
		
		boolean contains = false;
		DefaultMutableTreeNode node = null;
		// Compares only the root's direct children, which are the groups, by exact text; command
		// names are not checked here.
		for (int i = 0; i < rootNode.getChildCount(); i++) {
			node = (DefaultMutableTreeNode)rootNode.getChildAt(i);
			if (newGroup.equals(node.toString())) {
				contains = true;
				break;
			}
		}
		
		return contains;
	}
	
	
	/**
	 * 指定された名前のノードを全て取得する。
	 * ツリー内の全ノード名との一致をチェックするものなので、
	 * 必ずしも１つとは限らない。
	 * 
	 * @param name コマンド名またはグループコマンド名
	 * @return DefaultMutableTreeNode一覧
	 */
	public static List findNodes(String name) {
		
		// Uses the static instance, so a tree must have been constructed first.
		final DefaultTreeModel treeModel = (DefaultTreeModel)instance.getModel();
		final DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)treeModel.getRoot();

		DefaultMutableTreeNode node = rootNode;
		List list = new ArrayList();
		String nodeName = null;
		// Walks every node in preorder from the root, root included; getNextNode returns null
		// after the last one. Each match is collected, so a command listed under two groups yields
		// two nodes.
		while (true) {
			nodeName = node.toString();
			if (nodeName.equals(name)) {
				list.add(node);
			}
			node = node.getNextNode();
			if (node == null) {
				break;
			}
		}
		
		return list;
	}
	
	
	/**
	 * 指定された文字列と一致するものを、新規文字列に変更する。
	 * 
	 * @param oldName 変更前文字列
	 * @param newName 変更後文字列
	 */
	public static void renameNodes(String oldName, String newName) {
		
		final List list = CommandTree.findNodes(oldName);
		
		if (list.size() == 0) {
			return;
		}
		
		final DefaultTreeModel treeModel = (DefaultTreeModel)instance.getModel();
		DefaultMutableTreeNode node = null;
		for (int i = 0; i < list.size(); i++) {
			node = (DefaultMutableTreeNode)list.get(i);
			// Every match is renamed, group or command; nodeChanged makes the tree repaint and
			// resize that node's row.
			node.setUserObject(newName);
			treeModel.nodeChanged(node);
		}
	}
	
}
