package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.util.ContextoUtil;

import java.io.File;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Apoio dos testes que usam o PostgreSQL local (ver .ci/postgresql.sh): o contexto Spring do
 * batch, SQL para montar os dados e diretórios de trabalho em target/.
 */
public final class BancoDeTeste {

    private BancoDeTeste() {
    }

    public static JdbcTemplate jdbc() {
        return new JdbcTemplate(ContextoUtil.getBean("dataSource", DataSource.class));
    }

    /**
     * Esvazia todas as tabelas do esquema SC2.
     */
    public static void limpar() {
        List<String> tabelas = jdbc().queryForList(
                "select 'sc2.' || table_name from information_schema.tables where table_schema = ?",
                String.class, "sc2");
        jdbc().execute("truncate " + String.join(", ", tabelas) + " cascade");
    }

    /**
     * Diretório novo e vazio em target/ (caminho absoluto terminado em '/').
     */
    public static String diretorio(final String nome) {
        File dir = new File("target/" + nome);
        if (dir.exists()) {
            for (File arquivo : dir.listFiles()) {
                arquivo.delete();
            }
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    public static void inserirInstituicao(final int cnpj, final String nome) {
        ContextoUtil.getBean(IfnInstFinancDAO.class).getHibernateTemplate().save(new IfnInstFinanc(cnpj, nome));
    }

    public static void inserirDocumento(final int dreId, final int cnpj, final int dataBase, final int estado) {
        jdbc().update("insert into sc2.dre_doc_resultante (dre_id, ifn_cd_cnpj, dtb_cd, dre_cd_sta, dre_cd_tp_doc,"
                + " dre_dh_atualiz) values (?, ?, ?, ?, 1, now())", dreId, cnpj, dataBase, estado);
    }
}
