/*
 * Plain holder for a label text, a float scale and an enabled flag; the two-argument constructor
 * leaves enabled false.
 */
package model;

/**
 * Label配置类
 */
public class LabelConfig {
    public String label;
    public float scale;
    public boolean enabled;

    public LabelConfig() {
    }

    public LabelConfig(String label, float scale) {
        this.label = label;
        this.scale = scale;
    }

    public LabelConfig(String label, float scale, boolean enabled) {
        this.label = label;
        this.scale = scale;
        this.enabled = enabled;
    }
}
