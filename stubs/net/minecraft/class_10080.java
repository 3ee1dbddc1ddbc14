// Stand-in for VillagerEntityRenderState.
package net.minecraft;
public class class_10080 {
    public boolean field_53333, field_53334, field_53457;
    public float field_53328, field_53446, field_53447, field_53448, field_53450, field_53451, field_53453, field_53454;
    public Object field_53606;
}
