/*
 * Makes an HttpClient cookie serializable by writing its fields one by one and rebuilding a
 * BasicClientCookie from them when read back. Callers then use getCookie, which returns the
 * rebuilt cookie if there is one and otherwise the wrapped one.
 */
package com.brimelor.hua.original.asny;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

public class SerializableCookie implements Serializable
{
  private static final long serialVersionUID = 6374381828722046732L;
  /**
   * Transient, so default serialization skips it; after deserialization it stays null because the
   * constructor does not run.
   */
  private final transient Cookie cookie;
  private transient BasicClientCookie clientCookie;

  public SerializableCookie(Cookie cookie)
  {
    this.cookie = cookie;
  }

  /**
   * Fields must be read in exactly the order and with the same types that writeObject uses: six
   * objects, then an int, then a boolean.
   */
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
  {
    String name = (String) stream.readObject();
    String value = (String) stream.readObject();
    // Name and value go to the constructor; the remaining fields are applied through setters.
    this.clientCookie = new BasicClientCookie(name, value);
    this.clientCookie.setComment((String) stream.readObject());
    this.clientCookie.setDomain((String) stream.readObject());
    this.clientCookie.setExpiryDate((Date) stream.readObject());
    this.clientCookie.setPath((String) stream.readObject());
    this.clientCookie.setVersion(stream.readInt());
    this.clientCookie.setSecure(stream.readBoolean());
  }

  /**
   * Needs a non-null cookie, since every getter is called on it directly.
   */
  private void writeObject(ObjectOutputStream stream) throws IOException
  {
    stream.writeObject(this.cookie.getName());
    stream.writeObject(this.cookie.getValue());
    stream.writeObject(this.cookie.getComment());
    stream.writeObject(this.cookie.getDomain());
    stream.writeObject(this.cookie.getExpiryDate());
    stream.writeObject(this.cookie.getPath());
    stream.writeInt(this.cookie.getVersion());
    stream.writeBoolean(this.cookie.isSecure());
  }

  // After deserialization the restored cookie takes the place of the original one
  public Cookie getCookie()
  {
    Object result = this.cookie;
    if (this.clientCookie != null) {
      result = this.clientCookie;
    }
    return (Cookie)result;
  }
}
