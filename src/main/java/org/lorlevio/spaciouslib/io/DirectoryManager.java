package org.lorlevio.spaciouslib.io;

import java.io.File;

public class DirectoryManager
{
	private final File directory;

	public DirectoryManager(File directory)
	{
		this.directory = directory;
	}

	/** Makes the folder and the folders above it that are missing. */
	public boolean mkdirs()
	{
		// Also true when the folder already exists; false when a file stands at that path.
		return directory.isDirectory() || directory.mkdirs();
	}
}
