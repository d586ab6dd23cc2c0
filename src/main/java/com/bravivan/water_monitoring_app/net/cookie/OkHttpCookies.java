/*
 * Makes an OkHttp Cookie serializable. writeObject writes the cookie's attributes one by one, and
 * readObject rebuilds a Cookie from them. Both Cookie fields are transient, so default
 * serialization skips them. After deserialization the rebuilt cookie sits in clientCookies and
 * cookies is null, because no constructor of this class runs. getCookies returns whichever of the
 * two is present.
 */
package com.bravivan.water_monitoring_app.net.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class OkHttpCookies implements Serializable {
    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    public OkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * 获取 Cookie
     * @return Cookie
     */
    public Cookie getCookies() {
        // clientCookies is set only by readObject, so a newly constructed object returns the
        // cookie it was given, and a deserialized one returns the rebuilt cookie.
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    /**
     * The write order is name, value, expiry, domain, path, then the secure, httpOnly, hostOnly
     * and persistent flags. readObject reads them back by position, so the two methods must change
     * together.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeObject(cookies.name());
        objectOutputStream.writeObject(cookies.value());
        objectOutputStream.writeLong(cookies.expiresAt());
        objectOutputStream.writeObject(cookies.domain());
        objectOutputStream.writeObject(cookies.path());
        objectOutputStream.writeBoolean(cookies.secure());
        objectOutputStream.writeBoolean(cookies.httpOnly());
        objectOutputStream.writeBoolean(cookies.hostOnly());
        objectOutputStream.writeBoolean(cookies.persistent());
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        String name = (String) objectInputStream.readObject();
        String value = (String) objectInputStream.readObject();
        long expiresAt = objectInputStream.readLong();
        String domain = (String) objectInputStream.readObject();
        String path =  (String) objectInputStream.readObject();
        boolean secure = objectInputStream.readBoolean();
        boolean httpOnly = objectInputStream.readBoolean();
        boolean hostOnly = objectInputStream.readBoolean();
        boolean persistent = objectInputStream.readBoolean();

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value);
        // A session cookie gets no expiry, so it stays a session cookie.
        if (persistent) {
            builder.expiresAt(expiresAt);
        }
        // A host-only cookie is restored with hostOnlyDomain, so it again matches only that exact
        // host; otherwise domain lets it match subdomains too.
        if (hostOnly) {
            builder.hostOnlyDomain(domain);
        } else {
            builder.domain(domain);
        }
        builder.path(path);
        if (secure) {
            builder.secure();
        }
        if (httpOnly) {
            builder.httpOnly();
        }
        // Only clientCookies can be assigned here, because cookies is final.
        clientCookies = builder.build();
    }

}
