/*
 * Serves as the media content provider for tests under the media authority. install creates the
 * folder, registers the provider and gives it that folder. query lists every path in files as a
 * _data column, insert appends a new file named by its index and returns a URI ending in that
 * index, and openFile maps such an id back to the file. Paths a test adds to files directly also
 * appear in queries; update reports one row and delete none.
 */
package com.brimelor.hua.huaactivity;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The device's picture store for the tests (Robolectric has none): each row is a real file in dir. */
public class TestMediaStore extends ContentProvider {

	/**
	 * Public so tests can add existing pictures; a file's id is its index in this list.
	 */
	public final List<File> files = new ArrayList<File>();
	private File dir;

	public static TestMediaStore install(File dir) {
		dir.mkdirs();
		// dir is set only after the provider is created, so insert must not run before install
		// returns.
		TestMediaStore store = Robolectric.setupContentProvider(TestMediaStore.class, "media");
		store.dir = dir;
		return store;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		MatrixCursor c = new MatrixCursor(new String[] { "_data" });
		for (File f : files) {
			c.addRow(new Object[] { f.getPath() });
		}
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Names follow the list size: the first insert creates saved0.jpg with id 0, the second
		// saved1.jpg with id 1.
		files.add(new File(dir, "saved" + files.size() + ".jpg"));
		return ContentUris.withAppendedId(uri, files.size() - 1);
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// parseId gives back the index from insert; an id past the end of the list throws from
		// files.get.
		return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
	}

	/** MediaStore.scanFile, as Intent does it for a camera's file output: the file comes back as itself. */
	@Override
	public Bundle call(String method, String path, Bundle extras) {
		// The given path comes back unchanged as a file URI under EXTRA_STREAM; method and extras
		// are ignored.
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		return out;
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 1;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}
}
