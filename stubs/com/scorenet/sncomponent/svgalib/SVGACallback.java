/*
 * Stand-in for the SVGA player's animation callback (obfuscated names as the app calls them):
 * c finished, a step (frame, percentage), b repeat.
 */
package com.scorenet.sncomponent.svgalib;

public interface SVGACallback {

    void c();

    void a(int frame, double percentage);

    void b();
}
