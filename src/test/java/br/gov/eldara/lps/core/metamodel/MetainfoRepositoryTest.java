/*
 * Checks that MetainfoRepository reads a cadastre entity's annotations into an EntityDescription:
 * title, operations with their roles, group layout and field value access. It also checks that the
 * per-view copies apply visibility and editability without altering the shared description.
 */
package br.gov.eldara.lps.core.metamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.negocio.entidade.TorTipoOperacaoRecuperacao;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * A descrição que as páginas geradas montam a partir das anotações de uma entidade do cadastro
 * (TorTipoOperacaoRecuperacao): operações e perfis, grupo, e campos visíveis e editáveis por visão.
 */
class MetainfoRepositoryTest {

    @Test
    void leAsOperacoesEOsCamposDaEntidade() {
        EntityDescription descricao = MetainfoRepository.getDescription(TorTipoOperacaoRecuperacao.class);

        assertEquals("Tipo Operação Recuperação [TOR]", descricao.getTitle());
        assertEquals("SSCR0001", descricao.getOperation("Incluir").getRoles().toString());
        // enableAllOperations = false: só as operações anotadas
        assertNull(descricao.getOperation("Selecionar"));

        // The group's elements must come in order, with each field's prefix label directly before
        // the field: pk label, pk, segDs label, segDs.
        Group grupo = descricao.getGroupById("TOR_TIPO_OPERACAO_RECUPERACAO");
        Field pk = descricao.getField("pk");
        Field descricaoCampo = descricao.getField("segDs");
        assertEquals(Arrays.asList(pk.getPreffixLabel(), pk, descricaoCampo.getPreffixLabel(), descricaoCampo),
                grupo.getElements());
        // A prefix label is named after its field, with the _label suffix.
        assertEquals("segDs_label", descricaoCampo.getPreffixLabel().getName());
        assertSame(grupo, pk.getGroup());

        TorTipoOperacaoRecuperacao tipo = new TorTipoOperacaoRecuperacao(3);
        // setValue and getValue work on the given entity instance, so a round trip returns the
        // value written.
        descricaoCampo.setValue(tipo, "Judicial");
        assertEquals("Judicial", descricaoCampo.getValue(tipo));
    }

    @Test
    void aCopiaDeCadaVisaoAplicaInvisibleEReadOnly() {
        MetainfoRepository repositorio = MetainfoRepository.getInstance();

        // In the INSERT copy, pk and its label are hidden while segDs stays editable. In the
        // UPDATE copy, pk is shown but read-only, and the copy records UPDATE as its view type.
        EntityDescription inclusao = repositorio.getEntityDescriptionCopy(TorTipoOperacaoRecuperacao.class, "INSERT");
        assertFalse(inclusao.getField("pk").isVisible());
        assertFalse(inclusao.getField("pk").getPreffixLabel().isVisible());
        assertTrue(inclusao.getField("segDs").isEditable());

        EntityDescription alteracao = repositorio.getEntityDescriptionCopy(TorTipoOperacaoRecuperacao.class, "UPDATE");
        assertTrue(alteracao.getField("pk").isVisible());
        assertFalse(alteracao.getField("pk").isEditable());
        assertEquals("UPDATE", alteracao.getViewType());

        // a cópia muda sem tocar a descrição original
        alteracao.getField("segDs").setVisible(false);
        // Reading the shared description again shows segDs still visible, so hiding a field in the
        // copy did not change the original.
        assertTrue(MetainfoRepository.getDescription(TorTipoOperacaoRecuperacao.class).getField("segDs").isVisible());
    }
}
