/*
 * Stand-in for the SVGA player's parsed animation: here just the asset's name and its bytes.
 */
package com.scorenet.sncomponent.svgalib;

public class SVGAVideoEntity {
    private final String name;
    private final byte[] data;

    public SVGAVideoEntity(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        return data;
    }
}
