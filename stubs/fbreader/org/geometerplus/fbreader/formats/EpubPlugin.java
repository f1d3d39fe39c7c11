/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.fbreader.formats;

import android.util.Xml;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.util.SystemInfo;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** EPUB: the text of the spine's XHTML files, one paragraph per block; contents from the NCX. */
final class EpubPlugin extends FormatPlugin {
    private static final Pattern BLOCK_END =
            Pattern.compile("(?i)</?(p|div|h[1-6]|li|tr|blockquote|section|pre)\\b[^>]*>|<br\\s*/?>");
    private static final Pattern TAG = Pattern.compile("<[^>]*>");
    private static final Pattern SKIPPED = Pattern.compile("(?is)<(head|script|style)\\b.*?</\\1\\s*>");
    private static final Pattern ENTITY = Pattern.compile("&(#x?[0-9a-fA-F]+|[a-zA-Z]+);");

    EpubPlugin(SystemInfo systemInfo) {
        super(systemInfo);
    }

    @Override
    boolean acceptsFile(ZLFile file) {
        return "epub".equals(file.getExtension());
    }

    /** The parts of the package document that are read. */
    private static final class Package {
        String Title;
        String Language;
        String TocHref;
        final List<String> Spine = new ArrayList<String>();
    }

    @Override
    public void readMetainfo(Book book) throws BookReadingException {
        ZipFile zip = null;
        try {
            zip = new ZipFile(book.getPath());
            final Package opf = readPackage(zip, opfPath(zip));
            setMetainfo(book, opf);
        } catch (IOException | XmlPullParserException e) {
            throw new BookReadingException("Cannot read " + book.getPath(), e);
        } finally {
            close(zip);
        }
    }

    @Override
    public ZLTextModel readModel(Book book, TOCTree toc) throws BookReadingException {
        ZipFile zip = null;
        try {
            zip = new ZipFile(book.getPath());
            final String opfPath = opfPath(zip);
            final Package opf = readPackage(zip, opfPath);
            setMetainfo(book, opf);
            final String base = opfPath.contains("/") ? opfPath.substring(0, opfPath.lastIndexOf('/') + 1) : "";
            final List<String> paragraphs = new ArrayList<String>();
            final Map<String, Integer> starts = new HashMap<String, Integer>();
            for (String href : opf.Spine) {
                final String html = entryText(zip, base + href);
                if (html == null) {
                    continue;
                }
                starts.put(href, paragraphs.size());
                final int before = paragraphs.size();
                addParagraphs(html, paragraphs);
                if (opf.TocHref == null && paragraphs.size() > before) {
                    final String first = paragraphs.get(before);
                    new TOCTree(toc, first.length() > 30 ? first.substring(0, 30) : first, before);
                }
            }
            if (opf.TocHref != null) {
                final String ncx = entryText(zip, base + opf.TocHref);
                if (ncx != null) {
                    readNcx(ncx, toc, starts);
                }
            }
            return new ZLTextModel(paragraphs, cacheDirectory(book));
        } catch (IOException | XmlPullParserException e) {
            throw new BookReadingException("Cannot read " + book.getPath(), e);
        } finally {
            close(zip);
        }
    }

    private static void setMetainfo(Book book, Package opf) {
        if (opf.Title != null && opf.Title.length() > 0) {
            book.setTitle(opf.Title);
        }
        if (opf.Language != null && opf.Language.length() > 0) {
            book.setLanguage(opf.Language);
        }
    }

    private static void close(ZipFile zip) {
        if (zip != null) {
            try {
                zip.close();
            } catch (IOException e) {
                // read already
            }
        }
    }

    private static String entryText(ZipFile zip, String name) throws IOException {
        final ZipEntry entry = zip.getEntry(name);
        return entry == null ? null : new String(TxtPlugin.readAll(zip.getInputStream(entry)), "UTF-8");
    }

    private static XmlPullParser parser(String xml) throws XmlPullParserException {
        final XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(new ByteArrayInputStream(xml.getBytes(java.nio.charset.Charset.forName("UTF-8"))), "UTF-8");
        return parser;
    }

    private static String localName(XmlPullParser parser) {
        final String name = parser.getName();
        return name.substring(name.indexOf(':') + 1);
    }

    private static String opfPath(ZipFile zip) throws IOException, XmlPullParserException {
        final String container = entryText(zip, "META-INF/container.xml");
        if (container == null) {
            throw new IOException("No META-INF/container.xml");
        }
        final XmlPullParser parser = parser(container);
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "rootfile".equals(localName(parser))) {
                return parser.getAttributeValue(null, "full-path");
            }
        }
        throw new IOException("No rootfile in container.xml");
    }

    private static Package readPackage(ZipFile zip, String path) throws IOException, XmlPullParserException {
        final String xml = entryText(zip, path);
        if (xml == null) {
            throw new IOException("No " + path);
        }
        final Package opf = new Package();
        final Map<String, String> hrefs = new HashMap<String, String>();
        final List<String> spineIds = new ArrayList<String>();
        String tocId = null;
        String ncxId = null;
        final XmlPullParser parser = parser(xml);
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            final String tag = localName(parser);
            if ("title".equals(tag) && opf.Title == null) {
                opf.Title = parser.nextText().trim();
            } else if ("language".equals(tag) && opf.Language == null) {
                opf.Language = parser.nextText().trim();
            } else if ("item".equals(tag)) {
                final String id = parser.getAttributeValue(null, "id");
                hrefs.put(id, parser.getAttributeValue(null, "href"));
                if ("application/x-dtbncx+xml".equals(parser.getAttributeValue(null, "media-type"))) {
                    ncxId = id;
                }
            } else if ("spine".equals(tag)) {
                tocId = parser.getAttributeValue(null, "toc");
            } else if ("itemref".equals(tag)) {
                spineIds.add(parser.getAttributeValue(null, "idref"));
            }
        }
        for (String id : spineIds) {
            if (hrefs.get(id) != null) {
                opf.Spine.add(hrefs.get(id));
            }
        }
        opf.TocHref = hrefs.get(tocId != null ? tocId : ncxId);
        return opf;
    }

    private static void addParagraphs(String html, List<String> paragraphs) {
        final String body = SKIPPED.matcher(html).replaceAll("");
        for (String block : BLOCK_END.split(body)) {
            final String text = decodeEntities(TAG.matcher(block).replaceAll("")).replaceAll("[ \\t\\r\\n]+", " ").trim();
            if (text.length() > 0) {
                paragraphs.add(text);
            }
        }
    }

    private static String decodeEntities(String text) {
        final Matcher matcher = ENTITY.matcher(text);
        final StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            final String name = matcher.group(1);
            String value;
            if (name.startsWith("#x") || name.startsWith("#X")) {
                value = new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
            } else if (name.startsWith("#")) {
                value = new String(Character.toChars(Integer.parseInt(name.substring(1))));
            } else if ("amp".equals(name)) {
                value = "&";
            } else if ("lt".equals(name)) {
                value = "<";
            } else if ("gt".equals(name)) {
                value = ">";
            } else if ("quot".equals(name)) {
                value = "\"";
            } else if ("apos".equals(name)) {
                value = "'";
            } else if ("nbsp".equals(name)) {
                value = " ";
            } else {
                value = matcher.group();
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /** navPoint entries, nested as in the file, pointing at the paragraph their file starts at. */
    private static void readNcx(String xml, TOCTree root, Map<String, Integer> starts) throws IOException, XmlPullParserException {
        final XmlPullParser parser = parser(xml);
        final List<TOCTree> stack = new ArrayList<TOCTree>();
        stack.add(root);
        String label = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                final String tag = localName(parser);
                if ("navPoint".equals(tag)) {
                    label = null;
                    stack.add(null);
                } else if ("text".equals(tag) && stack.size() > 1 && label == null) {
                    label = parser.nextText().trim();
                } else if ("content".equals(tag) && stack.size() > 1 && stack.get(stack.size() - 1) == null) {
                    String src = parser.getAttributeValue(null, "src");
                    src = src == null ? "" : src.replaceAll("#.*", "");
                    final Integer start = starts.get(src);
                    TOCTree parent = root;
                    for (int i = stack.size() - 2; i >= 0; --i) {
                        if (stack.get(i) != null) {
                            parent = stack.get(i);
                            break;
                        }
                    }
                    stack.set(stack.size() - 1, new TOCTree(parent, label != null ? label : src, start != null ? start : 0));
                }
            } else if (event == XmlPullParser.END_TAG && "navPoint".equals(localName(parser))) {
                stack.remove(stack.size() - 1);
                label = null;
            }
        }
    }
}
