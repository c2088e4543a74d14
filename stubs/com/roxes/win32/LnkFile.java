package com.roxes.win32;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import mslinks.ShellLink;

/**
 * Stand-in for the Windows-only shortcut library, which no registry serves. It writes a real
 * shell link file dir/name.lnk through mslinks: the target (a file path or an http:// address)
 * goes in as the link's local base path, the description as its name.
 */
public final class LnkFile {

	private final String dir;
	private final String name;
	private String path;
	private String description;

	public LnkFile(String dir, String name) {
		this.dir = dir;
		this.name = name;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void save() {
		ShellLink link = new ShellLink();
		link.createLinkInfo().setLocalBasePath(this.path);
		link.getHeader().getLinkFlags().setHasLinkInfo();
		if (this.description != null) {
			link.setName(this.description);
		}
		try (OutputStream out = new FileOutputStream(new File(this.dir, this.name + ".lnk"))) {
			link.serialize(out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
