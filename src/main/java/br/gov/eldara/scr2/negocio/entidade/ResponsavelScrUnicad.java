/*
 * Maps a row of SC2.RSP_RESPONSAVEL_SCR_UNICAD through JPA property access, with the annotations
 * on the getters. It stores a cnpj, a CPF, user name, email and a type code, and has no logic
 * beyond the accessors.
 */
package br.gov.eldara.scr2.negocio.entidade;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "RSP_RESPONSAVEL_SCR_UNICAD", schema = "SC2")
public class ResponsavelScrUnicad extends ObjetoPersistenteSemIdMapeado<Integer> {

    private Integer cnpj;

    private String cpfResponsavel;

    private String nomeUsuario;

    private String email;

    private Integer tipo;
    
    private static final long serialVersionUID = -3775547701128104710L;

    /**
     * No generator is declared, so the id is not produced on insert and must be set before
     * persisting.
     */
    @Override
    @Id
    @Column(name = "RSP_ID", nullable = false)
    public Integer getPk() {
        return super.getPk();
    }

    @Column(name = "IFN_CD_CNPJ", nullable = false)
    public Integer getCnpj() {
        return cnpj;
    }

    public void setCnpj(final Integer valor) {
        cnpj = valor;
    }

    /**
     * Property access takes the property name cpfResposavel from this getter and pairs it with
     * setCpfResposavel, so renaming only one of the two breaks the mapping.
     */
    @Column(name = "RSP_CD_CPF", nullable = true)
    public String getCpfResposavel() {
        return cpfResponsavel;
    }

    public void setCpfResposavel(final String valor) {
        cpfResponsavel = valor;
    }

    @Column(name = "RSP_NM_USUARIO", nullable = false)
    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(final String valor) {
        nomeUsuario = valor;
    }

    @Column(name = "RSP_CD_EMAIL", nullable = false)
    public String getEmail() {
        return email;
    }

    public void setEmail(final String valor) {
        email = valor;
    }

    @Column(name = "RSP_CD_TIPO", nullable = true)
    public Integer getTipo() {
        return tipo;
    }

    public void setTipo(final Integer valor) {
        tipo = valor;
    }   
}
