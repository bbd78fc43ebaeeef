package com.telromex.cma5000.ont.ut.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.FutureTask;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.telromex.cma5000.ont.ut.framework.components.BigFixedLengthFilenameTextField;
import com.telromex.cma5000.ont.ut.instrumentVFL.VFL;

/**
 * The screen printed as the Print key prints it once its question is answered Yes: to the
 * printer of the settings (the file printer, which puts the page as an image in the user's
 * printer folder), and with the PDF writer chosen, to the file named in the PDF dialog, which
 * refuses an empty name; inside an instrument as on the Main Menu.
 */
class PrinterTest {

    @TempDir
    static Path folder;

    @Test
    void theScreenGoesToThePrinterFolderAndToTheNamedPdf() throws Exception {
        System.setProperty("CMA5000_HOME", Files.createDirectories(folder.resolve("install")).toString());
        System.setProperty("CMA5000_USER", folder.resolve("user").toString());

        // no printer saved: the first one, the file printer
        Printer printer = CMA5000Properties.getPrinterItem();
        assertEquals("FILE:", printer.getPort());
        WinUtility.captureCurrentScreen();
        WinUtility.printScreen(printer);
        File[] pages = folder.resolve("user/printer").toFile().listFiles();
        assertEquals(1, pages.length);
        assertNotNull(ImageIO.read(pages[0]));

        CMA5000Properties.setPrinter(Printer.getPdfPrinter());
        assertTrue(Printer.isPdfWriterCurrentPrinter());
        // the Print key inside an instrument other than the Expert: its question, then the PDF's name
        FutureTask<Void> printed = new FutureTask<>(() -> new VFL().request(new frameEvent(this, frameEvent.PRINT_TO_PDF)), null);
        SwingUtilities.invokeLater(printed);
        JOptionPane question = showing(JOptionPane.class);
        SwingUtilities.invokeAndWait(() -> question.setValue(JOptionPane.YES_OPTION));
        PopWritePdf dialog = showing(PopWritePdf.class);
        // the folder: drive D: of the explorer
        File drive = new File("D:\\").getCanonicalFile();
        SwingUtilities.invokeAndWait(() -> dialog.explr.setExplorerToPath(drive.getPath()));
        ExplorerControl.TwoLineButton write = ComponentSearch.find(dialog, ExplorerControl.TwoLineButton.class);

        SwingUtilities.invokeLater(write::doClick);
        JOptionPane message = showing(JOptionPane.class);
        assertEquals(Res.getStringResource("POPPDF4"), message.getMessage());
        SwingUtilities.invokeAndWait(() -> message.setValue(JOptionPane.OK_OPTION));
        assertTrue(dialog.isShowing());

        SwingUtilities.invokeAndWait(() -> ComponentSearch.find(dialog, BigFixedLengthFilenameTextField.class).setText("screen"));
        SwingUtilities.invokeLater(write::doClick);
        printed.get();
        File pdf = new File(drive, "screen.pdf");
        try {
            assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), 0, 4, "ISO-8859-1"));
        } finally {
            pdf.delete();
        }
    }

    /**
     * The first component of a class in a window on screen, waited for.
     */
    private static <T extends Component> T showing(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                Component c = type.isInstance(w) ? w : ComponentSearch.find(w, type);
                if (w.isShowing() && c != null)
                    return type.cast(c);
            }
            Thread.sleep(100L);
        }
        fail("no " + type.getSimpleName() + " on screen");
        return null;
    }
}
