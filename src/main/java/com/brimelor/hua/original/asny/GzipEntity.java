/*
 * Wraps an HTTP entity so that reading its body decompresses gzip data.
 */
package com.brimelor.hua.original.asny;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

class GzipEntity extends HttpEntityWrapper
{
  public GzipEntity(HttpEntity entity)
  {
    super(entity);
  }

  @Override
  public InputStream getContent() throws IOException
  {
    // Each call opens a fresh decompressing stream over the wrapped body, and the GZIPInputStream
    // constructor reads the gzip header, so a body that is not gzip fails here with an
    // IOException.
    return new GZIPInputStream(this.wrappedEntity.getContent());
  }

  // Length of the decompressed content is not known
  @Override
  public long getContentLength()
  {
    return -1L;
  }
}
