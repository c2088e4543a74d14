/*
 * Sets a custom Tab and Shift+Tab order for the registration window's fields and buttons. Any
 * component it does not name falls back to the default layout order. The encoding box is part of
 * the cycle only while it is enabled; ComboEnableRefresher and ComboEnableUpdater set that state
 * from the path text.
 */
package belvevel.frame;

import java.awt.Component;
import java.awt.Container;

import javax.swing.LayoutFocusTraversalPolicy;

/**
 * パラメータ登録ウィンドウのタブオーダーを記述した、レイアウトポリシー。
 */
final class FocusOrderPolicy extends LayoutFocusTraversalPolicy {

	/* フレームオブジェクト */
	private ExFrame frame = null;

	FocusOrderPolicy(ExFrame frame) {
		this.frame = frame;
	}

	@Override
	public final Component getComponentAfter(Container container,
																					 Component component) {

		// Forward order: command name, path, browse button, encoding box if enabled, memo,
		// register, delete.
		if (component == this.frame.commandNameField) {
			return this.frame.pathField;
		} else if (component == this.frame.pathField) {
			return this.frame.refButton;
		} else if (component == this.frame.refButton) {
			// The disabled encoding box is skipped, so Tab goes straight from the browse button to
			// the memo field.
			if (this.frame.encodingBox.isEnabled()) {
				return this.frame.encodingBox;
			} else {
				return this.frame.memoField;
			}
		} else if (component == this.frame.encodingBox) {
			return this.frame.memoField;
		} else if (component == this.frame.commandNameField) {
			return this.frame.memoField;
		} else if (component == this.frame.memoField) {
			return this.frame.registerButton;
		} else if (component == this.frame.registerButton) {
			return this.frame.deleteButton;
		} else {
			// Components not named above, including the delete button, follow
			// LayoutFocusTraversalPolicy.
			return super.getComponentAfter(container, component);
		}
	}

	@Override
	public final Component getComponentBefore(Container container,
																						Component component) {

		// Shift+Tab from the command name field wraps back to the close-without-create button
		// instead of stopping.
		if (component == this.frame.commandNameField) {
			return this.frame.closeWithoutCreateButton;
		} else if (component == this.frame.pathField) {
			return this.frame.commandNameField;
		} else if (component == this.frame.refButton) {
			return this.frame.pathField;
		} else if (component == this.frame.encodingBox) {
			return this.frame.refButton;
		} else if (component == this.frame.memoField) {
			// The same skip applies in reverse: with the box disabled, Shift+Tab from the memo
			// field returns to the browse button.
			if (this.frame.encodingBox.isEnabled()) {
				return this.frame.encodingBox;
			} else {
				return this.frame.refButton;
			}
		} else if (component == this.frame.registerButton) {
			return this.frame.memoField;
		} else if (component == this.frame.deleteButton) {
			return this.frame.registerButton;
		} else {
			return super.getComponentBefore(container, component);
		}
	}

}
