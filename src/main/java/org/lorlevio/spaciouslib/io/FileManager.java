package org.lorlevio.spaciouslib.io;

import java.io.File;
import java.io.IOException;

public class FileManager
{
	private final File file;

	public FileManager(File file)
	{
		this.file = file;
	}

	/** Makes the file empty if it does not exist; false when it could not be made. */
	public boolean create()
	{
		try {
			// An existing file is left untouched; an IOException is printed and gives false.
			return file.exists() || file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
