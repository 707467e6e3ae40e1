/*
 * Checks how scripts in the repository folder and their parameters are found. Six container rows
 * are inserted inside an uncommitted transaction: a three-level folder chain under REPORTMART, two
 * scripts of one type and a text file of another. Through ServiceDatabase the test resolves the
 * folder path to its UUID, lists the scripts of that type and rebuilds a script's full path. The
 * second half parses a script's header comment into a script description and an ordered map of
 * parameter descriptions. The parsing needs no database.
 */
package com.brinera.changemgmt.transformer.service;

import static org.junit.Assert.assertEquals;

import com.brinera.changemgmt.jdbc.DBConstants;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.changemgmt.transformer.service.db.ServiceDatabase;
import com.brinera.changemgmt.transformer.service.db.view.FileDescriptionView;
import com.brinera.changemgmt.transformer.service.request.JavascriptParameterParser;
import com.brinera.changemgmt.transformer.service.request.ParameterDescription;
import com.brinera.changemgmt.transformer.service.request.ScriptDescription;

import java.io.BufferedReader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * The scripts of the script repository folder and their parameters, as the script service lists
 * them (getScriptDescriptions, getScriptAndParamDescriptions) behind its request-context check:
 * the folder and its scripts in the repository tables, the parameters from the script's comment.
 * The repository rows are added in one transaction that is rolled back.
 */
public class ScriptRepositoryTest {

    /**
     * The folder parameter's description runs over two lines and is expected back as "The folder
     * to rename", so a continuation line is joined with one space. The combo values "copy, move"
     * are split at the comma, giving "move" at index 1.
     */
    static final String RENAME_JS = "/*\n"
            + " * @description Renames the folders of a document\n"
            + " * @param folder The folder\n"
            + " *   to rename\n"
            + " * @inputType text\n"
            + " * @defaultValue /Sales\n"
            + " * @param mode How\n"
            + " * @inputType combo\n"
            + " * @comboValues copy, move\n"
            + " */\n"
            + "env.log('renaming ' + env.getParameterValue('folder'));\n";

    /**
     * Binds the five placeholders in the order of the INSERT's column list; IS_FOLDER is always 0
     * in the SQL, whatever row is inserted.
     */
    private static void container(PreparedStatement ps, String uuid, String name, String parent, String type,
            String description) throws Exception {
        ps.setString(1, uuid);
        ps.setString(2, name);
        ps.setString(3, parent);
        ps.setString(4, type);
        ps.setString(5, description);
        ps.executeUpdate();
    }

    @Test
    public void scriptsOfTheRepositoryFolderWithTheirParameters() throws Exception {
        Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        PersistenceManager pm = PersistenceManager.newInstance(DBConstants.DB_MYSQL, con, PersistenceManager.TYPE_TRANSACTIONAL);
        try {
            ServiceDatabase db = new ServiceDatabase();
            db.joinTransaction(pm);
            // A base-36 timestamp keeps these UUIDs apart from rows of earlier runs in the same
            // database.
            String stamp = Long.toString(System.currentTimeMillis(), 36);
            PreparedStatement ps = con.prepareStatement("INSERT INTO V8_CONTAINER (CONTAINER_UUID, NAME, PARENT_FOLDER_UUID,"
                    + " META_TYPE_UUID, DESCRIPTION, IS_FOLDER) VALUES (?, ?, ?, ?, ?, 0)");
            // Each row's parent is the previous row's UUID, so the chain REPORTMART,
            // Administration, Impact Manager, Script Repository forms the path the service names.
            container(ps, "adm-" + stamp, "Administration", "REPORTMART", "ID03", null);
            container(ps, "im-" + stamp, "Impact Manager", "adm-" + stamp, "ID03", null);
            container(ps, "sr-" + stamp, "Script Repository", "im-" + stamp, "ID03", null);
            container(ps, "rename-" + stamp, "rename.js", "sr-" + stamp, "ID112", "Renames folders");
            container(ps, "remap-" + stamp, "remap.js", "sr-" + stamp, "ID112", null);
            // Of the three files in the folder, only this one has another type, so the type filter
            // below must exclude it.
            container(ps, "notes-" + stamp, "notes.txt", "sr-" + stamp, "MT_TEXT", null);

            // the folder the service names, and the scripts in it by name
            String folder = db.getScriptRepositoryFolderUUID("/Administration/Impact Manager/Script Repository");
            assertEquals("sr-" + stamp, folder);
            // Two of the three files have type ID112. They come back ordered by name, remap.js
            // before rename.js, and only rename.js has a description.
            ArrayList scripts = new ArrayList(db.getFileDescriptions(folder, "ID112"));
            assertEquals(2, scripts.size());
            assertEquals("remap.js", ((FileDescriptionView) scripts.get(0)).name);
            assertEquals("Renames folders", ((FileDescriptionView) scripts.get(1)).description);
            // The path is rebuilt from the script's row up through its parents' names, each part
            // prefixed with "/".
            assertEquals("/Administration/Impact Manager/Script Repository/rename.js", db.getPathForUuid("rename-" + stamp));
        } finally {
            // The transaction is closed without a commit, so all six inserted rows are discarded.
            pm.closeTransaction();
            con.close();
        }

        // the parameters of the script, from its comment
        ScriptDescription script = JavascriptParameterParser.getScriptDescription(new BufferedReader(new StringReader(RENAME_JS)));
        assertEquals("Renames the folders of a document", script.getI18nDescription().getDefaultText());
        LinkedHashMap parameters = JavascriptParameterParser.getParameterDescriptions(new BufferedReader(new StringReader(RENAME_JS)));
        assertEquals(new ArrayList(java.util.Arrays.asList("folder", "mode")), new ArrayList(parameters.keySet()));
        ParameterDescription folder = (ParameterDescription) parameters.get("folder");
        assertEquals("The folder to rename", folder.description);
        assertEquals("/Sales", folder.defaultValue);
        assertEquals("move", ((ParameterDescription) parameters.get("mode")).comboValues[1]);
    }

    @Test
    public void oneWordDescriptionIsTaken() throws Exception {
        // A one-word @description and a language tag line (@de) before a parameter that has no
        // description. The default text is still the single word, and exactly one parameter is
        // found.
        String script = "/*\n * @description Renames\n * @de Umbenennen\n * @param folder\n */\n";
        assertEquals("Renames", JavascriptParameterParser.getScriptDescription(new BufferedReader(new StringReader(script)))
                .getI18nDescription().getDefaultText());
        assertEquals(1, JavascriptParameterParser.getParameterDescriptions(new BufferedReader(new StringReader(script))).size());
    }
}
