/*
 * Stand-in for the unit's printer drivers, called by the WinUtility printing stand-in
 * (stubs/native/ont.ut.WinUtility/printing.c): captures the screen, then puts it on one page of
 * the chosen paper and orientation, as a PNG image for the file printer and as a PDF (OpenPDF)
 * for the PDF writer.
 */
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

public final class Printing
{
	/** Orientation and paper type as the program passes them (Printer.LANDSCAPE, Printer.PRINTER_PAPER_LETTER). */
	private static final int LANDSCAPE = 2;
	private static final int PAPER_LETTER = 1;
	/** Page margin: half an inch, in points. */
	private static final float MARGIN = 36f;

	private static BufferedImage screen;

	private Printing()
	{
	}

	public static synchronized void capture()
	{
		try
		{
			java.awt.Rectangle all = new java.awt.Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
			screen = new Robot().createScreenCapture(all);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			screen = null;
		}
	}

	public static synchronized void release()
	{
		screen = null;
	}

	/** The page size in points (1/72 inch). */
	private static Rectangle pageSize(int orientation, int paperType)
	{
		Rectangle page = paperType == PAPER_LETTER ? PageSize.LETTER : PageSize.A4;
		return orientation == LANDSCAPE ? page.rotate() : page;
	}

	/** Writes the captured screen on one page, as a PNG of 100 dots an inch, into the folder. */
	public static synchronized void printImage(String folder, int orientation, int paperType)
	{
		if (screen == null)
		{
			return;
		}
		try
		{
			Rectangle page = pageSize(orientation, paperType);
			float dots = 100f / 72f;
			int w = Math.round(page.getWidth() * dots);
			int h = Math.round(page.getHeight() * dots);
			int margin = Math.round(MARGIN * dots);
			double scale = Math.min((w - 2.0 * margin) / screen.getWidth(), (h - 2.0 * margin) / screen.getHeight());
			BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			g.setColor(Color.white);
			g.fillRect(0, 0, w, h);
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(screen, margin, margin, (int) (screen.getWidth() * scale), (int) (screen.getHeight() * scale), null);
			g.dispose();
			File dir = new File(folder);
			dir.mkdirs();
			File file = new File(dir, "page-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(new Date()) + ".png");
			ImageIO.write(image, "png", file);
			System.out.println("Printer: page written to " + file);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		screen = null;
	}

	/** Writes the captured screen on one page of a PDF file. */
	public static synchronized void printPdf(String fileName, int orientation, int paperType)
	{
		if (screen == null || fileName == null || fileName.length() == 0)
		{
			return;
		}
		try
		{
			Document document = new Document(pageSize(orientation, paperType), MARGIN, MARGIN, MARGIN, MARGIN);
			PdfWriter.getInstance(document, new FileOutputStream(fileName));
			document.open();
			Image image = Image.getInstance(screen, null);
			image.scaleToFit(document.getPageSize().getWidth() - 2 * MARGIN, document.getPageSize().getHeight() - 2 * MARGIN);
			document.add(image);
			document.close();
			System.out.println("PDF Writer: page written to " + fileName);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		screen = null;
	}
}
