/*
 * Posts two multipart uploads to /social/fileUpload through the upload helper and checks the JSON
 * answer's state, type, size, name and original fields against the bytes that were sent. It then
 * reads the same bytes back twice: from the local storage directory, and by a GET to the path of
 * the answered URL. The stored helper and the GET both cut the url at OdfsUploadClient.URL_PATH,
 * so both lookups work only while the answered url contains that path.
 */
package com.calvatro.social.back.web;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.odfs.upload.client.OdfsUploadClient;
import com.calvatro.social.back.BackTestBase;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/** The editor's form upload: each file is kept by the file storage, answered in the editor's fields and served at its URL. */
class FileUploadControllerTest extends BackTestBase {

    @Test
    void picturesAreStoredUnderTheCompanysName() throws Exception {
        // System.nanoTime makes each run's content different, so the byte comparisons cannot pass
        // against a file left by an earlier run.
        byte[] png = ("png" + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        byte[] jpg = ("jpeg" + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        JSONObject first = upload(new MockMultipartFile("file", "a.png", "image/png", png), "42");
        assertEquals("SUCCESS", first.getString("state"));
        assertEquals(".png", first.getString("type"));
        assertEquals(png.length, first.getLongValue("size"));
        // The generated name is the companyId, then digits, then the sent extension. With
        // companyId 42 and a.png, a name like 42 followed by digits and .png matches. The failure
        // message shows the actual name.
        assertTrue(first.getString("name").matches("42\\d+\\.png"), first.getString("name"));
        // original holds the generated name, not the client's a.png.
        assertEquals(first.getString("name"), first.getString("original"));
        assertArrayEquals(png, stored(first.getString("url")));
        // the answered URL serves the file
        String path = first.getString("url").substring(first.getString("url").indexOf(OdfsUploadClient.URL_PATH));
        assertArrayEquals(png, mockMvc.perform(get(path)).andReturn().getResponse().getContentAsByteArray());

        // without its companyId the upload is named under company 0
        JSONObject second = upload(new MockMultipartFile("file", "b.jpg", "image/jpeg", jpg), null);
        assertTrue(second.getString("name").matches("0\\d+\\.jpg"), second.getString("name"));
        assertArrayEquals(jpg, stored(second.getString("url")));
    }

    private JSONObject upload(MockMultipartFile file, String companyId) throws Exception {
        // Every upload carries the same cookie. companyId is added as a request parameter only
        // when it is given, so passing null sends no companyId at all.
        var request = multipart("/social/fileUpload").file(file).cookie(ut(7615));
        if (companyId != null) {
            request.param("companyId", companyId);
        }
        return JSON.parseObject(mockMvc.perform(request).andReturn().getResponse().getContentAsString());
    }

    /** The bytes the local file storage holds under an answered URL. */
    private byte[] stored(String url) throws Exception {
        // The part of the url after a fixed offset from URL_PATH's position is resolved under
        // storageDir. readAllBytes throws if no file is there, which fails the test.
        return Files.readAllBytes(OdfsUploadClient.storageDir().resolve(url.substring(url.indexOf(OdfsUploadClient.URL_PATH) + 6)));
    }
}
