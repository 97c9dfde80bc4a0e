/*
 * Sets a download name and the .xls content type on the response and writes the workbook it is
 * given to the response stream. The name comes from the model's "fileName" entry.
 */
package com.calvatro.social.business.utils.ExcelExport;

import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.web.servlet.view.document.AbstractXlsView;

/**
 * Writes an .xls workbook to the response as a download named by the model's "fileName".
 */
public class ReportExcelView extends AbstractXlsView {

    @Override
    protected void buildExcelDocument(Map<String, Object> model, Workbook workbook, HttpServletRequest request,
                                      HttpServletResponse response) throws Exception {
        Object name = model == null ? null : model.get("fileName");
        // A missing model, a missing entry or an empty name becomes "export".
        String fileName = name == null || name.toString().isEmpty() ? "export" : name.toString();
        // The check ignores case, so "Report.XLS" is kept as it is, while "report" becomes
        // "report.xls".
        if (!fileName.toLowerCase().endsWith(".xls")) {
            fileName = fileName + ".xls";
        }
        // URLEncoder turns spaces into '+', which is then replaced by %20 so the name keeps its
        // spaces. For example, "my report.xls" becomes my%20report.xls.
        String encoded = URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()).replace("+", "%20");
        response.setContentType("application/vnd.ms-excel");
        // The same encoded name goes into both the plain filename and the filename* form with its
        // UTF-8 prefix, so names with non-ASCII characters also reach the client.
        response.setHeader("Content-Disposition", "attachment;filename=" + encoded + ";filename*=UTF-8''" + encoded);
        OutputStream out = response.getOutputStream();
        workbook.write(out);
        // The stream is flushed but not closed here.
        out.flush();
    }
}
