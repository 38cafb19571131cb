// Stands in for the app's backend (the API server that can't be had): pictures it draws itself (captcha, gift icons, QR card).
package stubserver;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

/** PNGs drawn with java.awt on a BufferedImage; works in a headless JVM. */
final class Images {
    static {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
    }

    private Images() {
    }

    /** The picture captcha: the code's characters, tilted, over noise lines. */
    static byte[] captcha(String code) {
        int w = 120;
        int h = 44;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Random r = new Random();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(240, 244, 250));
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + r.nextInt(90), 150 + r.nextInt(90), 150 + r.nextInt(90)));
            g.setStroke(new BasicStroke(1.2f));
            g.drawLine(r.nextInt(w), r.nextInt(h), r.nextInt(w), r.nextInt(h));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        int x = 10;
        for (char c : code.toCharArray()) {
            AffineTransform old = g.getTransform();
            g.rotate((r.nextDouble() - 0.5) * 0.5, x + 8, h / 2.0);
            g.setColor(new Color(r.nextInt(120), r.nextInt(120), 60 + r.nextInt(120)));
            g.drawString(String.valueOf(c), x, 32);
            g.setTransform(old);
            x += 26;
        }
        for (int i = 0; i < 60; i++) {
            img.setRGB(r.nextInt(w), r.nextInt(h), r.nextInt(0xFFFFFF));
        }
        g.dispose();
        return png(img);
    }

    /** A round gift icon with the gift's name. */
    static byte[] giftIcon(String name, Color color) {
        int s = 128;
        BufferedImage img = new BufferedImage(s, s, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        g.fillOval(8, 8, s - 16, s - 16);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
        String t = name.length() > 3 ? name.substring(0, 3) : name;
        int tw = g.getFontMetrics().stringWidth(t);
        g.drawString(t, (s - tw) / 2, s / 2 + 8);
        g.dispose();
        return png(img);
    }

    /** A QR code of text, with the caption under it. */
    static byte[] qrCard(String text, String caption) {
        boolean[][] m = Qr.encode(text);
        int scale = 6;
        int quiet = 4;
        int n = m.length;
        int side = (n + quiet * 2) * scale;
        BufferedImage img = new BufferedImage(side, side + 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, side, side + 40);
        g.setColor(Color.BLACK);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                if (m[y][x]) {
                    g.fillRect((x + quiet) * scale, (y + quiet) * scale, scale, scale);
                }
            }
        }
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 16));
        int tw = g.getFontMetrics().stringWidth(caption);
        g.drawString(caption, Math.max(4, (side - tw) / 2), side + 24);
        g.dispose();
        return png(img);
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
