package io.presage.k;

/**
 * Stand-in for the Presage ad SDK's ad listener, which is not rebuilt here: a() an ad was found,
 * b() none was, c() the ad was closed.
 */
public interface a_2 {
    void a();

    void b();

    void c();
}
